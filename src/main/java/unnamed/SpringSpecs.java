/*
 * Six shared ShadowSpec presets from ResourceUtils.createSpec that differ only in their first two
 * arguments. The first is 0.9 for the bouncy trio and 1.0 for the no-bounce trio, and the second
 * rises with each stiffness label.
 */
package unnamed;

public final class SpringSpecs {
  public static final SpringSpecs INSTANCE = new SpringSpecs();
  public static final ShadowSpec bouncyMediumStiffness = ResourceUtils.createSpec(0.9f, 700.0f, null, 4);
  public static final ShadowSpec bouncyHighStiffness = ResourceUtils.createSpec(0.9f, 1400.0f, null, 4);
  public static final ShadowSpec bouncyLowStiffness = ResourceUtils.createSpec(0.9f, 300.0f, null, 4);
  public static final ShadowSpec noBounceHighStiffness = ResourceUtils.createSpec(1.0f, 1600.0f, null, 4);
  public static final ShadowSpec noBounceVeryHighStiffness = ResourceUtils.createSpec(1.0f, 3800.0f, null, 4);
  public static final ShadowSpec noBounceMediumStiffness = ResourceUtils.createSpec(1.0f, 800.0f, null, 4);
}
