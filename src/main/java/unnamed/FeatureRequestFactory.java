package unnamed;

import belrovo.photoenhancer.core.processing.FeatureOptions$ObjectRemoval;
import belrovo.photoenhancer.core.processing.FeatureOptions$RemoveBackground;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureRequestFactory {
   public final DispatchFunction2 numberConfig;
   public final DispatchFunction2 stringConfig;
   public static final RequestParams DEFAULT_PARAMS = new RequestParams(ParamDefaults.DEFAULT);

   public FeatureRequestFactory(DispatchFunction2 stringConfig, DispatchFunction2 numberConfig) {
      this.stringConfig = stringConfig;
      this.numberConfig = numberConfig;
   }

   public final boolean hasConfigValue(String key) {
      return !StringUtils.isBlank((CharSequence)this.stringConfig.invoke(key));
   }

   public final boolean isAvailable(ProcessMode mode) {
      mode.getClass();
      switch ((ProcessMode)mode) {
         case ENHANCE:
         case ANIME:
         case LIGHTEN:
            return true;
         case COLORIZE:
            return this.hasConfigValue("photo_colorize_client_name");
         case TOTAL_RESTORE:
            return this.hasConfigValue("photo_descratch_client_name");
         case DENOISE:
            return this.hasConfigValue("photo_denoise_client_name");
         case UPSCALE:
            if (this.hasConfigValue("photo_upscale_client_name") || this.hasConfigValue("simple_upscale_client_name")) {
               return true;
            }

            return false;
         case REMOVE_BACKGROUND:
            return this.hasConfigValue("photo_remove_background_client_name");
         case OBJECT_REMOVAL:
            return this.hasConfigValue("photo_object_removal_client_name");
         default:
            com.inmobi.media.kp.c();
            return false;
      }
   }

   public static RequestParams buildDefaultParams(boolean realistic) {
      Map params = (Map)(new LinkedHashMap());
      String key = Delay.asString("realistic");
      ParamValue value = ParamFactory.ofString(Delay.asString(String.valueOf(realistic)));
      value.getClass();
      ((Map)params).put(key, value);
      key = Delay.asString("background");
      value = ParamFactory.ofString(Delay.asString("true"));
      value.getClass();
      ((Map)params).put(key, value);
      key = Delay.asString("fidelity_weight");
      value = ParamFactory.ofString(Delay.asString("0.8"));
      value.getClass();
      ((Map)params).put(key, value);
      key = Delay.asString("background_upsampler");
      value = ParamFactory.ofString(Delay.asString("true"));
      value.getClass();
      ((Map)params).put(key, value);
      key = Delay.asString("face_upsampler");
      value = ParamFactory.ofString(Delay.asString("true"));
      value.getClass();
      ((Map)params).put(key, value);
      key = Delay.asString("upscale");
      value = ParamFactory.ofString(Delay.asString("2"));
      value.getClass();
      ((Map)params).put(key, value);
      return new RequestParams((Map)params);
   }

   public final ImageSpec createOptions(ProcessMode mode) {
      mode.getClass();
      int strength;
      EnhanceMode enhanceMode;
      switch ((ProcessMode)mode) {
         case ENHANCE:
            enhanceMode = this.stringConfig.invoke("enhancer_default_mode").equals("face") ? EnhanceMode.FACE : EnhanceMode.FULL;
            int configured = (int)((Number)this.numberConfig.invoke("enhancer_default_strength")).longValue();
            Integer candidate = Integer.valueOf(configured);
            if (1 > configured || configured >= 4) {
               candidate = null;
            }

            if (candidate != null) {
               strength = candidate.intValue();
            } else {
               strength = 2;
            }

            return (ImageSpec)(new EnhanceOptions(enhanceMode, strength, 4));
         case ANIME:
            return (ImageSpec)(new AnimeOptions());
         case COLORIZE:
            return (ImageSpec)(new ColorizeOptions());
         case TOTAL_RESTORE:
            return (ImageSpec)(new TotalRestoreOptions());
         case LIGHTEN:
            return (ImageSpec)(new LightenOptions());
         case DENOISE:
            return (ImageSpec)(new DenoiseOptions());
         case UPSCALE:
            return (ImageSpec)(new UpscaleOptions(null, null, false, null, 15));
         case REMOVE_BACKGROUND:
            return (ImageSpec)FeatureOptions$RemoveBackground.INSTANCE;
         case OBJECT_REMOVAL:
            return (ImageSpec)FeatureOptions$ObjectRemoval.INSTANCE;
         default:
            com.inmobi.media.kp.c();
            return null;
      }
   }

   public final UploadRequest buildSimpleUpscaleRequest() {
      Map params = (Map)(new LinkedHashMap());
      ParamValue value = ParamFactory.ofNumber(2.0D);
      value.getClass();
      params.put("scale", value);
      return this.createRequest("simple_upscale_client_name", new RequestParams(params));
   }

   public final UploadRequest buildRequest(ProcessMode mode, ImageSpec options, int version) {
      mode.getClass();
      options.getClass();
      boolean matches;
      switch ((ProcessMode)mode) {
         case ENHANCE:
            matches = options instanceof EnhanceOptions;
            break;
         case ANIME:
            matches = options instanceof AnimeOptions;
            break;
         case COLORIZE:
            matches = options instanceof ColorizeOptions;
            break;
         case TOTAL_RESTORE:
            matches = options instanceof TotalRestoreOptions;
            break;
         case LIGHTEN:
            matches = options instanceof LightenOptions;
            break;
         case DENOISE:
            matches = options instanceof DenoiseOptions;
            break;
         case UPSCALE:
            matches = options instanceof UpscaleOptions;
            break;
         case REMOVE_BACKGROUND:
            matches = options instanceof FeatureOptions$RemoveBackground;
            break;
         case OBJECT_REMOVAL:
            matches = options instanceof FeatureOptions$ObjectRemoval;
            break;
         default:
            com.inmobi.media.kp.c();
            return null;
      }

      if (!matches) {
         Problems.fail("Options ", options, " do not belong to ", mode);
         return null;
      }

      String clientKey = "photo_code_foremer_client_name";
      if (options instanceof EnhanceOptions) {
         EnhanceOptions enhance = (EnhanceOptions)options;
         int strength = MathUtil.coerceIn(enhance.getStrength(), 1, 3);
         if (enhance.getMode() == EnhanceMode.FULL) {
            if (version > 1) {
               // Pick another strength than the current one
               strength = ((Number)ListUtils.minus(new Version(1, 3, 1), strength).get(version != 2 ? 1 : 0)).intValue();
            }

            Map params = (Map)(new LinkedHashMap());
            ParamValue value = ParamFactory.ofNumber(strength);
            value.getClass();
            params.put("upscale", value);
            if (strength == 1) {
               value = ParamFactory.ofNumber(1024);
               value.getClass();
               params.put("patch_size", value);
            }

            return this.createRequest("photo_full_enhancer_client_name", new RequestParams(params));
         } else if (version == 2) {
            Map params = (Map)(new LinkedHashMap());
            ParamValue value = ParamFactory.ofString("1.3");
            value.getClass();
            params.put("version", value);
            return this.createRequest("photo_enhance_client_name", new RequestParams((Map)params));
         } else if (version != 3) {
            return this.createRequest(strength != 3 ? "photo_enhance_client_name" : clientKey, buildDefaultParams(enhance.isRealistic()));
         } else {
            Map params = (Map)(new LinkedHashMap());
            ParamValue value = ParamFactory.ofString("1.4");
            value.getClass();
            params.put("version", value);
            return this.createRequest("photo_enhance_client_name", new RequestParams((Map)params));
         }
      }

      RequestParams requestParams = DEFAULT_PARAMS;
      if (options instanceof ColorizeOptions) {
         ColorizeOptions original = (ColorizeOptions)options;
         ColorizeOptions colorize = ColorizeOptions.withVersion(original, Math.max(version, original.getVersion()));
         int colorizeVersion = colorize.getVersion();
         if (colorizeVersion != 1) {
            if (colorizeVersion != 2) {
               Map presets = LutPresets.presets;
               LutPreset preset = LutPresets.getPreset(colorize.getVersion());
               if (preset == null) {
                  Errors.fail(Texts.concat(colorize.getVersion(), "Unknown colorize version "));
                  return null;
               }

               Map params = (Map)(new LinkedHashMap());
               String key = Delay.asString("prompt");
               ParamValue value = ParamFactory.ofString(Delay.asString(preset.getPrompt()));
               value.getClass();
               params.put(key, value);
               key = Delay.asString("temperature");
               value = preset.getTemperature();
               value.getClass();
               params.put(key, value);
               key = Delay.asString("workflow_name");
               value = ParamFactory.ofString(Delay.asString("new_colorize"));
               value.getClass();
               params.put(key, value);
               requestParams = new RequestParams((Map)params);
            } else {
               Map presets = LutPresets.presets;
               String customPrompt = colorize.getCustomPrompt();
               String prompt = LutPresets.sanitize(customPrompt == null ? "" : customPrompt);
               if (prompt.length() <= 0) {
                  Errors.reject("Colorize version 2 needs a custom prompt");
                  return null;
               }

               Map params = (Map)(new LinkedHashMap());
               String key = Delay.asString("prompt");
               ParamValue value = ParamFactory.ofString(Delay.asString("(" + prompt + "):1.4"));
               value.getClass();
               params.put(key, value);
               key = Delay.asString("temperature");
               value = ParamFactory.ofString(Delay.asString("-10"));
               value.getClass();
               params.put(key, value);
               key = Delay.asString("workflow_name");
               value = ParamFactory.ofString(Delay.asString("new_colorize"));
               value.getClass();
               params.put(key, value);
               requestParams = new RequestParams((Map)params);
            }
         }

         return this.createRequest("photo_colorize_client_name", requestParams);
      } else if (options instanceof AnimeOptions) {
         int strength = ((AnimeOptions)options).getStrength();
         if (version == 2) {
            Map params = (Map)(new LinkedHashMap());
            ParamValue value = ParamFactory.ofString("1.3");
            value.getClass();
            params.put("version", value);
            return this.createRequest("photo_enhance_client_name", new RequestParams((Map)params));
         } else if (version != 3) {
            if (MathUtil.coerceIn(strength, 1, 3) != 3) {
               clientKey = "photo_enhance_client_name";
            }

            RequestParams versionParams;
            switch (StringUtils.trim((String)this.stringConfig.invoke("default_enhance_version")).toString()) {
               case "v2": {
                  Map params = (Map)(new LinkedHashMap());
                  ParamValue value = ParamFactory.ofString("1.2");
                  value.getClass();
                  params.put("version", value);
                  versionParams = new RequestParams((Map)params);
                  break;
               }
               case "v3": {
                  Map params = (Map)(new LinkedHashMap());
                  ParamValue value = ParamFactory.ofString("1.3");
                  value.getClass();
                  params.put("version", value);
                  versionParams = new RequestParams((Map)params);
                  break;
               }
               case "v4": {
                  Map params = (Map)(new LinkedHashMap());
                  ParamValue value = ParamFactory.ofString("1.4");
                  value.getClass();
                  params.put("version", value);
                  versionParams = new RequestParams((Map)params);
                  break;
               }
               default:
                  versionParams = buildDefaultParams(false);
                  break;
            }

            return this.createRequest(clientKey, versionParams);
         } else {
            Map params = (Map)(new LinkedHashMap());
            ParamValue value = ParamFactory.ofString("1.4");
            value.getClass();
            params.put("version", value);
            return this.createRequest("photo_enhance_client_name", new RequestParams((Map)params));
         }
      } else if (options instanceof TotalRestoreOptions) {
         int strength = MathUtil.coerceIn(((TotalRestoreOptions)options).getStrength(), 1, 3);
         if (version > 1) {
            // Pick another strength than the current one
            strength = ((Number)ListUtils.minus(new Version(1, 3, 1), strength).get(version != 2 ? 1 : 0)).intValue();
         }

         if (strength != 2) {
            if (strength == 3) {
               Map params = (Map)(new LinkedHashMap());
               ParamValue value = ParamFactory.ofString("1.6");
               value.getClass();
               params.put("cfg", value);
               value = ParamFactory.ofNumber(26);
               value.getClass();
               params.put("steps", value);
               requestParams = new RequestParams((Map)params);
            }
         } else {
            Map params = (Map)(new LinkedHashMap());
            ParamValue value = ParamFactory.ofString("1.3");
            value.getClass();
            params.put("cfg", value);
            value = ParamFactory.ofNumber(23);
            value.getClass();
            params.put("steps", value);
            requestParams = new RequestParams((Map)params);
         }

         return this.createRequest("photo_descratch_client_name", requestParams);
      } else if (options instanceof LightenOptions) {
         LightenType lightenType = ((LightenOptions)options).getType();
         Map params = (Map)(new LinkedHashMap());
         String mask;
         switch (lightenType) {
            case COOL:
               mask = "mask_noglc_a";
               break;
            case MILD:
               mask = "mask_noglc_b";
               break;
            case WARM:
               mask = "mask_noglc_c";
               break;
            default:
               com.inmobi.media.kp.c();
               return null;
         }

         ParamValue value = ParamFactory.ofString(Delay.asString(mask));
         value.getClass();
         params.put("lighten_type", value);
         return this.createRequest("photo_lighten_client_name", new RequestParams((Map)params));
      } else if (options instanceof DenoiseOptions) {
         DenoiseModel model = ((DenoiseOptions)options).getModel();
         Map params = (Map)(new LinkedHashMap());
         String modelName;
         switch (model) {
            case STANDARD:
               modelName = "scunet_color_real_psnr";
               break;
            case DEEP_CLEAN:
               modelName = "scunet_color_real_gan";
               break;
            default:
               com.inmobi.media.kp.c();
               return null;
         }

         ParamValue value = ParamFactory.ofString(modelName);
         value.getClass();
         params.put("model_name", value);
         return this.createRequest("photo_denoise_client_name", new RequestParams((Map)params));
      } else if (options instanceof UpscaleOptions) {
         UpscaleOptions upscale = (UpscaleOptions)options;
         if (upscale.getType() == UpscaleType.AI) {
            String factor;
            if (upscale.getScale() == ScaleFactor.X2) {
               factor = "2";
            } else {
               factor = "4";
            }

            String denoise;
            switch (upscale.getDenoiseLevel()) {
               case LIGHT:
                  denoise = "0.25";
                  break;
               case NORMAL:
                  denoise = "0.35";
                  break;
               case HEAVY:
                  denoise = "0.5";
                  break;
               default:
                  com.inmobi.media.kp.c();
                  return null;
            }

            Map params = (Map)(new LinkedHashMap());
            String key = Delay.asString("upscale_by");
            ParamValue value = ParamFactory.ofString(Delay.asString(factor));
            value.getClass();
            params.put(key, value);
            key = Delay.asString("denoise");
            value = ParamFactory.ofString(Delay.asString(denoise));
            value.getClass();
            params.put(key, value);
            return this.createRequest("photo_upscale_client_name", new RequestParams((Map)params));
         }

         double scale = upscale.getScale().getFactor();
         if (upscale.isSmooth()) {
            Map params = (Map)(new LinkedHashMap());
            ParamValue value = ParamFactory.ofString("photo_lanczos");
            value.getClass();
            params.put("jobTypeWorker", value);
            value = ParamFactory.ofNumber(scale);
            value.getClass();
            params.put("scale", value);
            return this.createRequest("smooth_upscale_client_name", new RequestParams((Map)params));
         }

         Map params = (Map)(new LinkedHashMap());
         ParamValue value = ParamFactory.ofNumber(scale);
         value.getClass();
         params.put("scale", value);
         return this.createRequest("simple_upscale_client_name", new RequestParams((Map)params));
      }

      if (options.equals(FeatureOptions$RemoveBackground.INSTANCE)) {
         return this.createRequest("photo_remove_background_client_name", requestParams);
      }

      if (options.equals(FeatureOptions$ObjectRemoval.INSTANCE)) {
         return this.createRequest("photo_object_removal_client_name", requestParams);
      }

      com.inmobi.media.kp.c();
      return null;
   }

   public final UploadRequest createRequest(String key, RequestParams params) {
      return new UploadRequest(StringUtils.trim((String)this.stringConfig.invoke(key)).toString(), params);
   }
}
