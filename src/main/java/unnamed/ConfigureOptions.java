package unnamed;

import belrovo.photoenhancer.core.processing.FeatureOptions$ObjectRemoval;
import belrovo.photoenhancer.core.processing.FeatureOptions$RemoveBackground;

import java.util.List;

public final class ConfigureOptions {

    public static final List smallModes;
    public static final List largeModes;

    static {
        ScaleFactor[] largeScales = new ScaleFactor[3];
        ScaleFactor[] smallScales = new ScaleFactor[2];

        smallScales[0] = ScaleFactor.X2;
        ScaleFactor scale2x = smallScales[0];
        smallScales[1] = ScaleFactor.X4;
        ScaleFactor scale4x = smallScales[1];

        largeScales[0] = scale2x;
        smallModes = Dispatch.asList(smallScales);

        largeScales[1] = ScaleFactor.X3;
        largeScales[2] = scale4x;
        largeModes = Dispatch.asList(largeScales);
    }

    public final EnhanceMode enhanceMode;
    public final int enhanceFullStrength;
    public final int enhanceFaceLevel;
    public final int animeLevel;
    public final LightenTone lightenTone;
    public final DenoiseModel denoiseModel;
    public final int restoreLevel;
    public final UpscaleMethod upscaleMethod;
    public final ScaleFactor aiFactor;
    public final AiStrength aiStrength;
    public final ScaleFactor lanczosFactor;
    public final boolean lanczosSmooth;

    public ConfigureOptions(EnhanceMode enhanceMode, int enhanceFullStrength, int enhanceFaceLevel, int animeLevel, LightenTone lightenTone, DenoiseModel denoiseModel, int restoreLevel, UpscaleMethod upscaleMethod, ScaleFactor aiFactor, AiStrength aiStrength, ScaleFactor lanczosFactor, boolean lanczosSmooth) {
        enhanceMode.getClass();
        lightenTone.getClass();
        denoiseModel.getClass();
        upscaleMethod.getClass();
        aiFactor.getClass();
        aiStrength.getClass();
        lanczosFactor.getClass();
        this.enhanceMode = enhanceMode;
        this.enhanceFullStrength = enhanceFullStrength;
        this.enhanceFaceLevel = enhanceFaceLevel;
        this.animeLevel = animeLevel;
        this.lightenTone = lightenTone;
        this.denoiseModel = denoiseModel;
        this.restoreLevel = restoreLevel;
        this.upscaleMethod = upscaleMethod;
        this.aiFactor = aiFactor;
        this.aiStrength = aiStrength;
        this.lanczosFactor = lanczosFactor;
        this.lanczosSmooth = lanczosSmooth;
    }

    // Copy method
    public static ConfigureOptions copy(ConfigureOptions original, EnhanceMode enhanceMode, int enhanceFullStrength, int enhanceFaceLevel, int animeLevel, LightenTone lightenTone, DenoiseModel denoiseModel, int restoreLevel, UpscaleMethod upscaleMethod, ScaleFactor aiFactor, AiStrength aiStrength, ScaleFactor lanczosFactor, boolean lanczosSmooth, int flags) {
        EnhanceMode finalEnhanceMode = (flags & 1) != 0 ? original.enhanceMode : enhanceMode;
        int finalEnhanceFullStrength = (flags & 2) != 0 ? original.enhanceFullStrength : enhanceFullStrength;
        int finalEnhanceFaceLevel = (flags & 4) != 0 ? original.enhanceFaceLevel : enhanceFaceLevel;
        int finalAnimeLevel = (flags & 8) != 0 ? original.animeLevel : animeLevel;
        LightenTone finalLightenTone = (flags & 16) != 0 ? original.lightenTone : lightenTone;
        DenoiseModel finalDenoiseModel = (flags & 32) != 0 ? original.denoiseModel : denoiseModel;
        int finalRestoreLevel = (flags & 64) != 0 ? original.restoreLevel : restoreLevel;
        UpscaleMethod finalUpscaleMethod = (flags & 128) != 0 ? original.upscaleMethod : upscaleMethod;
        ScaleFactor finalAiFactor = (flags & 256) != 0 ? original.aiFactor : aiFactor;
        AiStrength finalAiStrength = (flags & 512) != 0 ? original.aiStrength : aiStrength;
        ScaleFactor finalLanczosFactor = (flags & 1024) != 0 ? original.lanczosFactor : lanczosFactor;
        boolean finalLanczosSmooth = (flags & 2048) != 0 ? original.lanczosSmooth : lanczosSmooth;

        finalEnhanceMode.getClass();
        finalLightenTone.getClass();
        finalDenoiseModel.getClass();
        finalUpscaleMethod.getClass();
        finalAiFactor.getClass();
        finalAiStrength.getClass();
        finalLanczosFactor.getClass();

        return new ConfigureOptions(
                finalEnhanceMode,
                finalEnhanceFullStrength,
                finalEnhanceFaceLevel,
                finalAnimeLevel,
                finalLightenTone,
                finalDenoiseModel,
                finalRestoreLevel,
                finalUpscaleMethod,
                finalAiFactor,
                finalAiStrength,
                finalLanczosFactor,
                finalLanczosSmooth
        );
    }

    public final FeatureLevels createFeature(UpscaleMode mode) {
        switch (mode) {
            case ENHANCE:
                EnhanceOptions.Companion.getClass();
                int strength = enhanceMode == EnhanceMode.FULL ? enhanceFullStrength : enhanceFaceLevel;
                return new EnhanceOptions(enhanceMode, strength);

            case ANIME:
                return new AnimeOptions(animeLevel);

            case COLORIZE:
                return new ColorizeOptions();

            case TOTAL_RESTORE:
                return new RestoreOptions(restoreLevel);

            case LIGHTEN:
                LightenOptions.Companion.getClass();
                return new LightenOptions(lightenTone);

            case DENOISE:
                DenoiseOptions.Companion.getClass();
                return new DenoiseOptions(denoiseModel);

            case UPSCALE:
                UpscaleMethod method = upscaleMethod;
                switch (method) {
                    case AI:
                        UpscaleOptions.Companion.getClass();
                        return new UpscaleOptions(UpscaleMethod.AI, aiFactor, false, aiStrength, 4);
                    case LANCZOS:
                        UpscaleOptions.Companion.getClass();
                        return new UpscaleOptions(UpscaleMethod.LANCZOS, lanczosFactor, lanczosSmooth, null, 8);
                    default:
                        com.inmobi.media.kp.c();
                        return null;
                }

            case REMOVE_BACKGROUND:
                return FeatureOptions$RemoveBackground.INSTANCE;

            case OBJECT_REMOVAL:
                return FeatureOptions$ObjectRemoval.INSTANCE;

            default:
                com.inmobi.media.kp.c();
                return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        ConfigureOptions that;
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigureOptions)) {
            return false;
        }
        that = (ConfigureOptions) o;
        if (this.enhanceMode != that.enhanceMode) return false;
        if (this.enhanceFullStrength != that.enhanceFullStrength) return false;
        if (this.enhanceFaceLevel != that.enhanceFaceLevel) return false;
        if (this.animeLevel != that.animeLevel) return false;
        if (this.lightenTone != that.lightenTone) return false;
        if (this.denoiseModel != that.denoiseModel) return false;
        if (this.restoreLevel != that.restoreLevel) return false;
        if (this.upscaleMethod != that.upscaleMethod) return false;
        if (this.aiFactor != that.aiFactor) return false;
        if (this.aiStrength != that.aiStrength) return false;
        if (this.lanczosFactor != that.lanczosFactor) return false;
        if (this.lanczosSmooth != that.lanczosSmooth) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = enhanceMode.hashCode();
        result = 31 * result + enhanceFullStrength;
        result = 31 * result + enhanceFaceLevel;
        result = 31 * result + animeLevel;
        result = 31 * result + lightenTone.hashCode();
        result = 31 * result + denoiseModel.hashCode();
        result = 31 * result + restoreLevel;
        result = 31 * result + upscaleMethod.hashCode();
        result = 31 * result + aiFactor.hashCode();
        result = 31 * result + aiStrength.hashCode();
        result = 31 * result + lanczosFactor.hashCode();
        result = 31 * result + Boolean.hashCode(lanczosSmooth);
        return result;
    }

    // toString method
    @Override
    public final String toString() {
        return "ConfigureOptions(" +
                "enhanceMode=" + enhanceMode + ", " +
                "enhanceFullStrength=" + enhanceFullStrength + ", " +
                "enhanceFaceLevel=" + enhanceFaceLevel + ", " +
                "animeLevel=" + animeLevel + ", " +
                "lightenTone=" + lightenTone + ", " +
                "denoiseModel=" + denoiseModel + ", " +
                "restoreLevel=" + restoreLevel + ", " +
                "upscaleMethod=" + upscaleMethod + ", " +
                "aiFactor=" + aiFactor + ", " +
                "aiStrength=" + aiStrength + ", " +
                "lanczosFactor=" + lanczosFactor + ", " +
                "lanczosSmooth=" + lanczosSmooth
                + ")";
    }
}
