/*
 * Three-argument callback whose kind selects one of three bodies. Each body uses the three
 * captured values together with p1, a b03 composer in p2 and an int flag word in p3, and each
 * returns nk7.a. Every body first folds the result of composer.f on p1 into bits 1 to 2 of the
 * flags. It then branches on composer.Q, calling composer.T when that is false. Kinds 0 and 1 take
 * a ViewportConfig in p1; any other kind takes a String.
 */
package unnamed;

import java.util.List;

public final class ThreeArgContent implements ComposeLambda {
    /**
     * 0 and 1 pick their own branches, and any other value runs the String branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeArgContent(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        nk7 unit = nk7.a;
        boolean z = false;
        int i = 2;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                eh6 settings = (eh6) first;
                Callback2 callback = (Callback2) second;
                List list = (List) third;
                ViewportConfig viewport = (ViewportConfig) p1;
                b03 composer = (b03) p2;
                int intValue = (Integer) p3;
                viewport.getClass();
                // Bits 1 and 2 are filled in only when both are clear: 4 when composer.f(viewport)
                // is true, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(viewport) ? 4 : i;
                }
                // The mask 0x13 keeps bits 0, 1 and 4, so the second argument is false only when
                // bits 1 and 4 are set and bit 0 is clear. Example: flags of 2 mask to 2, not 18,
                // so it is true.
                if (composer.Q(intValue & 1, (intValue & 0x13) != 18)) {
                    float f = IsActive.A(viewport);
                    // The bounds take IsActive.A(viewport) as the first and third values and 8 and
                    // 24 as the second and fourth.
                    LayoutBounds bounds = dg.R(dg.h0(PaddingHelper.c, Coroutines2.G(composer)), f, 8.0f, f, 24.0f);
                    kc4 measurePolicy = DividerComponent.c(DensityConstants.TOP_CENTER, false);
                    int hashCode = Long.hashCode(composer.T);
                    oc5 oc = composer.l();
                    LayoutBounds bounds1 = dg.J(composer, bounds);
                    dy0.s2.getClass();
                    // The calls from composer.c0 to the final composer.q(true) run in this fixed
                    // order, and composer.S selects composer.k over composer.l0 before the xt4
                    // calls.
                    composer.c0();
                    if (composer.S) {
                        composer.k(bv3.U);
                    } else {
                        composer.l0();
                    }
                    xt4.A(DensityConstants.SPEC_SIXTEEN, composer, measurePolicy);
                    xt4.A(DensityConstants.SPEC_FIFTEEN, composer, oc);
                    Integer integer = hashCode;
                    xt4.A(DensityConstants.SPEC_SEVENTEEN, composer, integer);
                    xt4.w(composer);
                    xt4.A(DensityConstants.SPEC_FOURTEEN, composer, bounds1);
                    // Each alternative is opened with its own composer.Z key and closed with
                    // composer.q(false) before the outer q(true).
                    if (viewport.c()) {
                        composer.Z(-193568837);
                        PreconditionUtils.h(settings.a, callback, list, PaddingHelper.c(ModifierCompanion.b, 1.0f), composer, 3072);
                        composer.q(false);
                    } else {
                        composer.Z(-193433832);
                        SettingsMenu.AdBanner(settings.a, callback, list, composer, 0);
                        composer.q(false);
                    }
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 1: {
                ContentState contentState = (ContentState) first;
                ContentHost contentHost = (ContentHost) second;
                q07 q = (q07) third;
                ViewportConfig viewport = (ViewportConfig) p1;
                boolean enabled = true;
                b03 composer = (b03) p2;
                int intValue = (Integer) p3;
                viewport.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(viewport) ? 4 : i;
                }
                if (composer.Q(intValue & 1, (intValue & 0x13) == 18 ? false : enabled)) {
                    if (LayoutModeResolver.c(viewport) != LayoutMode.None) {
                        composer.Z(-1085680165);
                        int n = ContentState.n;
                        // Shifting left by 6 and masking with 0x380 moves flag bits 1 to 3 into
                        // bits 7 to 9. Example: 4 becomes 256.
                        fg0.c(contentState, contentHost, viewport, q, composer, intValue << 6 & 0x380);
                        composer.q(false);
                    } else {
                        composer.Z(-1085594481);
                        boolean x = Delay2.x(viewport, composer);
                        int n = ContentState.n;
                        Delay2.f(contentState, contentHost, x, composer, 0);
                        composer.q(false);
                    }
                } else {
                    composer.T();
                }
                return unit;
            }
            default: {
                MutableFlag mutableFlag = (MutableFlag) first;
                ComposeLambda composeLambda = (ComposeLambda) second;
                Transform2 transform = (Transform2) third;
                String text = (String) p1;
                b03 composer = (b03) p2;
                int intValue = (Integer) p3;
                text.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(text) ? 4 : i;
                }
                if (composer.Q(intValue & 1, (intValue & 0x13) != 18 ? true : z)) {
                    // The hl callback is rebuilt with tag 13 and passed to composer.i0 only when
                    // composer.f(mutableFlag) is true or composer.L() returned EmptyMarker.a;
                    // otherwise the stored value is reused.
                    boolean f = composer.f(mutableFlag);
                    Object lambda = composer.L();
                    if (f || lambda == EmptyMarker.a) {
                        lambda = new hl(mutableFlag, (byte) 13);
                        composer.i0(lambda);
                    }
                    // Only flag bits 1 to 3, masked by 0xe, are forwarded with the text.
                    y53.c(text, (Callback2) lambda, composeLambda, transform, composer, intValue & 0xe);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
