/*
 * Static helpers that read or apply TextView auto-size and font-variation settings; both auto-size
 * setters pass 0 as the unit argument.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;

public abstract class TextViewCompat {
  public static Paint sharedPaint;
  /**
   * Object pool created with a capacity argument of 30.
   */
  public static final ObjectPool sizeCache = new ObjectPool(30);

  public static int getAutoSizeGranularity(TextView textView) {
    return textView.getAutoSizeStepGranularity();
  }

  public static String getFontVariations(TextView textView) {
    return textView.getFontVariationSettings();
  }

  public static void setAutoSizeUniform(TextView textView, int minSize, int maxSize, int stepGranularity) {
    textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, 0);
  }

  public static void setAutoSizePresetSizes(TextView textView, int[] presetSizes) {
    textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
  }

  /**
   * When the new settings equal the current ones, they are first cleared to an empty string, so
   * the following set call replaces a different value.
   */
  public static void setFontVariations(TextView textView, String settings) {
    if (Objects.equals(textView.getFontVariationSettings(), settings)) {
      textView.setFontVariationSettings("");
    }
    textView.setFontVariationSettings(settings);
  }
}
