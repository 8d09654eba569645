/*
 * Applies one of several one-argument static functions, chosen by the kind byte fixed at
 * construction. invoke casts the argument to the type that function takes and returns its result
 * unchanged.
 */
package com.velvovik.internal.mediation;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.E3;
import com.inmobi.media.F1;
import com.inmobi.media.Fi;
import com.inmobi.media.N2;
import com.inmobi.media.ai;
import com.inmobi.media.ch;
import com.inmobi.media.fg;
import com.inmobi.media.gf;
import com.inmobi.media.l6;
import com.inmobi.media.mh;
import com.inmobi.media.nh;
import com.inmobi.media.vk;
import com.inmobi.media.xi;
import com.inmobi.media.z7;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Transform2;

public final class BinaryFunctionDispatcher  implements Transform2
{
    /**
     * Kinds 0 through 14 each select one branch; any other value takes the default branch.
     */
    public final byte kind;

    public BinaryFunctionDispatcher(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object value) {
        // An argument of the wrong type for the chosen kind throws ClassCastException, and kind 8
        // throws NullPointerException when unboxing a null Integer.
        switch (this.kind) {
            case 1: {
                return E3.a((N2)value);
            }
            case 2: {
                return F1.a((AppSetIdInfo)value);
            }
            case 3: {
                return ai.a((N2)value);
            }
            case 4: {
                return ch.a((String)value);
            }
            case 5: {
                return ch.b((String)value);
            }
            case 6: {
                return fg.a((WeakReference)value);
            }
            case 7: {
                return gf.a((Map.Entry) value);
            }
            case 8: {
                return l6.a(((Integer)value).intValue());
            }
            case 9: {
                return mh.a((nh)value);
            }
            case 10: {
                return vk.a((N2) value);
            }
            case 11: {
                return xi.a((Fi) value);
            }
            case 12: {
                return xi.b((Fi) value);
            }
            case 13: {
                return xi.c((Fi) value);
            }
            case 14: {
                return xi.a((JSONObject)value);
            }
            case 0: {
                // Kind 0 formats a single boxed Byte through AdapterUtils.toHex.
                return AdapterUtils.toHex(((Byte) value).byteValue());
            }
            default: {
                return z7.a((xi)value);
            }
        }
    }
}
