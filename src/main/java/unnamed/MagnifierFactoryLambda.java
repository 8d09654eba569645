/*
 * One function object serves two roles, chosen by its kind byte, with the converter and state
 * shared between them. Kind 0 takes a Clock2, wraps it, and builds a g84 using a kind-1 copy of
 * this object as its callback. Kind 1 converts an ix1 through the converter and writes the result
 * to state as one packed long.
 */
package unnamed;

import android.os.Build;

public final class MagnifierFactoryLambda implements UnaryFunction {
    public final byte kind;
    public final zq1 converter;
    public final MutableFlag state;

    public MagnifierFactoryLambda(zq1 converter, MutableFlag state, byte b) {
        this.kind = b;
        this.converter = converter;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        MutableFlag state = this.state;
        zq1 converter = this.converter;
        switch (b) {
            case 0: {
                Clock2 source = (Clock2) obj;
                ay1 wrapped = new ay1(source, (byte) 8);
                MagnifierFactoryLambda sizeCallback = new MagnifierFactoryLambda(converter, state, (byte) 1);
                Object result;
                if (j84.a()) {
                    // API level 28 exactly gets ke5.a; every other level gets me5.a.
                    ie5 platform = Build.VERSION.SDK_INT == 28 ? ke5.a : me5.a;
                    result = j84.a() ? new g84(wrapped, sizeCallback, platform) : ql4.b;
                } else {
                    qn7.q("Magnifier is only supported on API level 28 and higher.");
                    result = null;
                }
                return result;
            }
            default: {
                ix1 size = (ix1) obj;
                int high = converter.G(ix1.b(size.a));
                // Packs the two converted values into one long, the first one in the upper 32 bits
                long packed = converter.G(ix1.a(size.a)) & 0xffffffffL | (long) high << 32;
                state.setValue(new fk3(packed));
                return nk7.a;
            }
        }
    }
}
