package unnamed;

public final class VariantContentLambda implements ComposeLambda {
    public final byte $v0;
    public final Callback2 $content;

    public VariantContentLambda(Callback2 function2, byte b) {
        this.$v0 = b;
        this.$content = function2;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Unit result = Unit.INSTANCE;
        switch (this.$v0) {
            case 0: {
                ViewportConfig viewportConfig = (ViewportConfig) o;
                Composer composer = (Composer) o1;
                int i = (Integer) o2;
                viewportConfig.getClass();
                if ((i & 6) == 0) {
                    i |= composer.changed(viewportConfig) ? 4 : 2;
                }
                if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
                    IconSize iconSize = StoryComposablesKt.DefaultIconSize;
                    DeviceLayout deviceLayout;
                    if (viewportConfig.sizeClass == WindowSizeClass.Compact) {
                        deviceLayout = DeviceLayout.Phone;
                    } else if (LayoutModeResolver.resolve(viewportConfig) == LayoutMode.Stacked) {
                        deviceLayout = DeviceLayout.Card;
                    } else {
                        deviceLayout = DeviceLayout.Pages;
                    }
                    switch (deviceLayout.ordinal()) {
                        case 0:
                            composer.startGroup(-1642130885);
                            // Narrower than 640 dp counts as compact.
                            StoryScreens.showPlaceholder(0, this.$content, composer, DpValue.compare(viewportConfig.width, 640.0f) < 0);
                            composer.endGroup(false);
                            break;
                        case 1:
                            composer.startGroup(-1642128020);
                            StoryComposablesKt.StoryPanel(StoryColors.background, ComposableLambdas.lambda(1866273160, new VariantContentLambda(this.$content, (byte) 1), composer), 0.5625f, null, composer, 438);
                            composer.endGroup(false);
                            break;
                        case 2:
                            composer.startGroup(-1642120669);
                            StoryComposablesKt.StoryDivider(StoryColors.surface, ComposableLambdas.lambda(-1462419537, new VariantContentLambda(this.$content, (byte) 2), composer), null, composer, 54);
                            composer.endGroup(false);
                            break;
                        default:
                            composer.startGroup(-1642132284);
                            composer.endGroup(false);
                            com.inmobi.media.kp.c();
                            result = null;
                            break;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 1: {
                BoxScope boxScope = (BoxScope) o;
                Composer composer = (Composer) o1;
                int i2 = (Integer) o2;
                boxScope.getClass();
                if ((i2 & 6) == 0) {
                    i2 |= composer.changed(boxScope) ? 4 : 2;
                }
                if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    StoryScreens.showStoryPane(boxScope, this.$content, true, composer, (i2 & 14) | 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                BoxScope boxScope = (BoxScope) o;
                Composer composer = (Composer) o1;
                int i2 = (Integer) o2;
                boxScope.getClass();
                if ((i2 & 6) == 0) {
                    i2 |= composer.changed(boxScope) ? 4 : 2;
                }
                if (composer.shouldExecute(i2 & 1, (i2 & 19) == 18 ? false : true)) {
                    StoryScreens.showStoryPane(boxScope, this.$content, false, composer, (i2 & 14) | 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
