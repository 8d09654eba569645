/*
 * Gathers static helpers over Android platform APIs. These cover an offscreen GPU blur of a
 * bitmap, edge effects that fall back when a newer call fails, telephony-callback probes, text
 * translation in both directions, the activity-embedding splits property, notification and
 * render-effect setters, and a font variation string. Translation works through the host's current
 * node map. Requests carry each node's joined text, and responses are routed back to the node's
 * set-text action, posted to the main thread when the caller is elsewhere.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.HardwareRenderer;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.fonts.Font;
import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

public abstract class ViewEffects {
   public static Bitmap blurBitmap(Bitmap src, float radius) {
      int width = src.getWidth();
      int height = src.getHeight();
      // A reader sized to the source, holding at most one image, receives the rendered frame.
      ImageReader reader = ImageReader.newInstance(width, height, 1, 1, 768L);
      HardwareRenderer renderer = HardwareRendererFactory.create();
      RenderNode node = new RenderNode("editorBlur");

      try {
         node.setPosition(0, 0, width, height);
         // Converts the blur radius into a sigma value with a small lower bound.
         float r = Math.max((radius - 0.5F) / 0.57735F, 0.01F);
         // With radius 10, sigma is 9.5 / 0.57735 ≈ 16.45 on both axes. Any radius at or below 0.5
         // gets 0.01. CLAMP repeats edge pixels beyond the bitmap's bounds.
         node.setRenderEffect(RenderEffect.createBlurEffect(r, r, Shader.TileMode.CLAMP));
         RecordingCanvas c = node.beginRecording();
         c.drawBitmap(src, 0.0F, 0.0F, (Paint)null);
         node.endRecording();
         renderer.setSurface(reader.getSurface());
         renderer.setContentRoot(node);
         // Waiting for present makes the draw finish before the reader is asked for its image.
         // Without it, acquireNextImage could find no frame yet.
         renderer
               .createRenderRequest()
               .setWaitForPresent(true)
               .syncAndDraw();
         Image img = reader.acquireNextImage();
         // With no frame available the method returns null. The finally block still releases the
         // node, renderer and reader.
         if(img == null) {
            return null;
         }

         Bitmap result = null;
         try {
            HardwareBuffer hb = img.getHardwareBuffer();
            if(hb != null) {
               try {
                  Bitmap wrapped = Bitmap.wrapHardwareBuffer(hb, null);
                  if(wrapped != null) {
                     // The wrapped bitmap is backed by a buffer that is closed just below, so an
                     // immutable ARGB_8888 copy is kept and the wrapper is recycled.
                     result = wrapped.copy(Bitmap.Config.ARGB_8888, false);
                     wrapped.recycle();
                  }
               } catch (Throwable e) {
                  // The buffer is closed before the error is rethrown, and the outer handler then
                  // closes the image the same way.
                  ResourceUtils.closeQuietly(hb, e);
                  throw e;
               }

               ResourceUtils.closeQuietly(hb, null);
            }
         } catch (Throwable e) {
            ResourceUtils.closeQuietly(img, e);
            throw e;
         }

         ResourceUtils.closeQuietly(img, null);
         return result;
      } finally {
         // Runs on every path, including the null return and any exception.
         node.discardDisplayList();
         renderer.destroy();
         reader.close();
      }
   }

   /**
    * Tries the constructor that takes an attribute set. Any Throwable falls back to the
    * single-argument constructor.
    */
   public static EdgeEffect createEdgeEffect(Context context) {
      try {
         return new EdgeEffect(context, null);
      } catch (Throwable e) {
         return new EdgeEffect(context);
      }
   }

   public static RenderEffect createRenderEffect(int shape, float radiusX, float radiusY) {
      // Zero radius on both axes yields a zero offset, an effect that leaves the content in place
      // instead of a blur.
      if(radiusX == 0.0F && radiusY == 0.0F) {
         return RenderEffect.createOffsetEffect(0.0F, 0.0F);
      } else {
         return RenderEffect.createBlurEffect(radiusX, radiusY, Coroutines2.toTileMode(shape));
      }
   }

   /**
    * Probes whether a telephony callback can be registered by adding one and removing it at once.
    * A RuntimeException sends the value 5 to the listener instead.
    */
   public static void testTelephonyListener(Context context, NetworkTypeMonitor listener) {
      try {
         TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
         TelephonyCallbackAdapter callback = new TelephonyCallbackAdapter(listener, (byte)0);
         telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
         telephonyManager.unregisterTelephonyCallback(callback);
      } catch (RuntimeException e) {
         listener.updateNetworkType(5);
      }

   }

   /**
    * Same probe as above for the other listener type, with the adapter built in mode 1 instead of
    * 0.
    */
   public static void testTelephonyListenerAlt(Context context, NetworkTypeTracker listener) {
      try {
         TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
         TelephonyCallbackAdapter callback = new TelephonyCallbackAdapter(listener, (byte)1);
         telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
         telephonyManager.unregisterTelephonyCallback(callback);
      } catch (RuntimeException e) {
         listener.updateNetworkType(5);
      }

   }

   /**
    * Each response needs, in turn, a text value, non-null text, a node pair under the id, a node,
    * a SET_TEXT action and its function. A miss at any step silently skips that entry. The long
    * key is narrowed to int for the node lookup.
    */
   public static void applyTranslationResponses(TranslationHost targetView, LongSparseArray<ViewTranslationResponse> responses) {
      int i = 0;

      for(int count = responses.size(); i < count; ++i) {
         long virtualId = responses.keyAt(i);
         ViewTranslationResponse response = (ViewTranslationResponse)responses.get(virtualId);
         if(response != null) {
            TranslationResponseValue value = response.getValue("android:text");
            if(value != null) {
               CharSequence translatedText = value.getText();
               if(translatedText != null) {
                  ComponentPair pair = (ComponentPair)targetView.getCurrentNodes().get((int)virtualId);
                  if(pair != null) {
                     UiNode layoutNode = pair.node;
                     if(layoutNode != null) {
                        LabeledAction action = (LabeledAction)layoutNode.config.properties.get(SemanticsActionKeys.SET_TEXT);
                        if(action != null) {
                           UnaryFunction function = (UnaryFunction)action.action;
                           if(function != null) {
                              function.invoke(new StyledText(translatedText.toString()));
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }

   public static void drawGlyphs(Canvas canvas, int[] glyphs, int glyphOffset, float[] positions, int positionOffset, int count, Font font, Paint paint) {
      canvas.drawGlyphs(glyphs, glyphOffset, positions, positionOffset, count, font, paint);
   }

   public static void drawPatch(Canvas canvas, NinePatch patch, Rect dst, Paint paint) {
      canvas.drawPatch(patch, dst, paint);
   }

   public static void drawPatchF(Canvas canvas, NinePatch patch, RectF dst, Paint paint) {
      canvas.drawPatch(patch, dst, paint);
   }

   /**
    * Any failure of the distance query reads as 0.
    */
   public static float getEdgeDistance(EdgeEffect effect) {
      try {
         return effect.getDistance();
      } catch (Throwable e) {
         return 0.0F;
      }
   }

   public static Shader.TileMode getDecalTileMode() {
      return Shader.TileMode.DECAL;
   }

   /**
    * Reads the activity-embedding splits property from the app's own manifest entry. A boolean
    * value maps to ENABLED or DISABLED. A missing property, an unsupported lookup or a non-boolean
    * value returns UNKNOWN. Log output appears only when the default level is LOG.
    */
   public static SplitSupportStatus querySplitsEnabled(Context context) {
      VerificationLevel level = AppComposeUtils.defaultLogLevel;
      SplitSupportStatus fallback = SplitSupportStatus.UNKNOWN;

      PackageManager.Property splitsEnabledProperty;
      try {
         splitsEnabledProperty = context.getPackageManager().getProperty("android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED", context.getPackageName());
      } catch (PackageManager.NameNotFoundException e) {
         if(level == VerificationLevel.LOG) {
            Log.w("EmbeddingBackend", "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED must be set and enabled in AndroidManifest.xml to use splits APIs.");
         }
         return fallback;
      } catch (Exception e) {
         if(level == VerificationLevel.LOG) {
            Log.e("EmbeddingBackend", "PackageManager.getProperty is not supported", e);
         }
         return fallback;
      }

      if(splitsEnabledProperty.isBoolean()) {
         return splitsEnabledProperty.getBoolean() ? SplitSupportStatus.ENABLED : SplitSupportStatus.DISABLED;
      }

      if(level == VerificationLevel.LOG) {
         Log.w("EmbeddingBackend", "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED must have a boolean value");
         return fallback;
      }

      return fallback;
   }

   /**
    * Sends one request per id whose node has a TEXT property. Ids with no pair, no node or no text
    * are skipped. Each request is keyed by the view's autofill id and the node's own id, and
    * multiple texts are joined with newlines.
    */
   public static void sendTranslationRequests(TranslationHost targetView, long[] virtualIds, Consumer<ViewTranslationRequest> supportedTypes) {
      int i = 0;

      for(int count = virtualIds.length; i < count; ++i) {
         long virtualId = virtualIds[i];
         ComponentPair pair = (ComponentPair)targetView.getCurrentNodes().get((int)virtualId);
         if(pair != null) {
            UiNode node = pair.node;
            if(node != null) {
               AutofillId autofillId = targetView.view.getAutofillId();
               ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, node.id);
               List texts = (List)node.config.properties.get(SemanticsPropertyKeys.TEXT);
               if(texts != null) {
                  String originText = TextJoiner.joinToString(62, null, "\n", texts);
                  builder.setValue("android:text", TranslationRequestValue.forText(new StyledText(originText)));
                  supportedTypes.accept(builder.build());
               }
            }
         }
      }

   }

   /**
    * onPullDistance returns the distance it consumed. If that call fails, the older onPull applies
    * the pull and 0 is reported as consumed.
    */
   public static float onEdgePull(EdgeEffect effect, float deltaDistance, float displacement) {
      try {
         return effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         effect.onPull(deltaDistance, displacement);
         return 0.0F;
      }
   }

   /**
    * Below API 31 nothing happens. On the main thread the responses are applied at once; otherwise
    * a runnable over the same view and responses is posted to the view.
    */
   public static void applyTranslationResponsesOnMain(TranslationHost targetView, LongSparseArray<ViewTranslationResponse> responses) {
      if(Build.VERSION.SDK_INT >= 31) {
         if(Extensions.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            applyTranslationResponses(targetView, responses);
         } else {
            targetView.view.post(new TaggedRunnable(targetView, responses, (byte)2));
         }

      }
   }

   public static void setAuthRequired(Notification.Action.Builder builder, boolean z) {
      builder.setAuthenticationRequired(z);
   }

   public static void setForegroundBehavior(Notification.Builder builder, int behavior) {
      builder.setForegroundServiceBehavior(behavior);
   }

   public static void setNodeRenderEffect(RenderNode node, BlurEffect effect) {
      node.setRenderEffect(effect != null ? effect.getRenderEffect() : null);
   }

   public static void setViewRenderEffect(View view, BlurEffect effect) {
      view.setRenderEffect(effect != null ? effect.getRenderEffect() : null);
   }

   /**
    * Integer.MAX_VALUE is the platform's undefined adjustment, so it counts as 0 along with older
    * API levels. With no adjustment, every setting is formatted using the screen density.
    */
   public static final String buildFontVariationSettings(FontVariationSettings variation, Context context) {
      ScreenDensity density = DensityUtils.fromContext(context);
      int fontWeight = 0;
      if(Build.VERSION.SDK_INT >= 31 && context.getResources().getConfiguration().fontWeightAdjustment != 2147483647) {
         fontWeight = context.getResources().getConfiguration().fontWeightAdjustment;
      }

      if(fontWeight == 0) {
         return TextJoiner.joinToString(31, new FontAxisFormatter(density), null, variation.settings);
      } else {
         List settings = variation.settings;
         if(((Collection)settings).size() > 0) {
            settings.get(0);
            UnsupportedOps.fail();
            return null;
         }

         // The weight is clamped to 1 to 1000. An adjustment of 300 gives "'wght' 700.0", and one
         // of -500 clamps to "'wght' 1.0".
         float weight = MathUtil.coerceIn(400.0F + (float)fontWeight, 1.0F, 1000.0F);
         StringBuilder builder = new StringBuilder();
         String prefix;
         if(((Collection)variation.settings).isEmpty()) {
            prefix = "";
         } else {
            prefix = ",";
         }

         return builder.append(prefix).append("'wght' ").append(weight).toString();
      }
   }
}
