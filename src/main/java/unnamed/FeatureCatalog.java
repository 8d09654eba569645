/*
 * Static feature data for the app. It holds the ordered home feature list, where each entry pairs
 * an UpscaleMode with a drawable, a title string and a description string. It also holds a set of
 * three modes, and an AtomicReference that starts at null so a last result can be shared between
 * threads.
 */
package unnamed;

import belrovo.photoenhancer.R;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FeatureCatalog {
   public static final List featureItems;
   public static final AtomicReference lastResult;
   /**
    * Only ENHANCE, LIGHTEN and ANIME are in this set. It is not derived from featureItems, so
    * adding a feature there does not add it here.
    */
   public static final Set featureTypes = ArrayUtils.setOf(new UpscaleMode[]{UpscaleMode.ENHANCE, UpscaleMode.LIGHTEN, UpscaleMode.ANIME});

   static {
      // Nine entries, one per mode. TOTAL_RESTORE uses the descratch drawable and description
      // string.
      featureItems = Dispatch.listOf(new HomeFeature[]{new HomeFeature(UpscaleMode.ENHANCE, R.drawable.enhance, R.string.enhance_title_text, R.string.enhance_desc_text), new HomeFeature(UpscaleMode.LIGHTEN, R.drawable.lighten, R.string.lighten_title_text, R.string.lighten_desc_text), new HomeFeature(UpscaleMode.ANIME, R.drawable.anime, R.string.anime_title_feature, R.string.anime_desc_feature), new HomeFeature(UpscaleMode.COLORIZE, R.drawable.colorize, R.string.colorize_title_text, R.string.colorize_desc_text), new HomeFeature(UpscaleMode.TOTAL_RESTORE, R.drawable.descratch, R.string.total_restore_title_text, R.string.descratch_desc_text), new HomeFeature(UpscaleMode.DENOISE, R.drawable.denoise, R.string.denoise_title_text, R.string.denoise_desc_text), new HomeFeature(UpscaleMode.UPSCALE, R.drawable.upscale_thumbnail, R.string.upscale_title_text, R.string.upscale_desc_text), new HomeFeature(UpscaleMode.REMOVE_BACKGROUND, R.drawable.background_remove, R.string.remove_background_title, R.string.remove_background_desc), new HomeFeature(UpscaleMode.OBJECT_REMOVAL, R.drawable.object_remover_thumbnail, R.string.object_remover, R.string.object_remover_description)});
      lastResult = new AtomicReference<>(null);
   }
}
