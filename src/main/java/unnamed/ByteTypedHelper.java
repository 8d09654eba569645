package unnamed;

import android.graphics.Bitmap;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Bundle;
import android.os.ProfilingManager;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;
import android.view.contentcapture.ContentCaptureSession;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ByteTypedHelper implements bc1, dg0, u34, v34, w34, x34 {
    public final byte kind;

    public ByteTypedHelper(byte kind) {
        this.kind = kind;
    }

    public static LogSessionId noneLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static MediaMetricsManager toMediaMetricsManager(Object obj) {
        return (MediaMetricsManager) obj;
    }

    public static ProfilingManager toProfilingManager(Object obj) {
        return (ProfilingManager) obj;
    }

    public static ContentCaptureSession toContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static Class profilingManagerClass() {
        return ProfilingManager.class;
    }

    public static void throwWithValue(Object obj, String str) {
        throw new xp3(str + obj.toString(), 0);
    }

    @Override
    public void a(Object obj, bp2 extra) {
        nd listener = (nd) obj;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 8: {
                nd listener = (nd) obj;
                return;
            }
            case 9: {
                od listener = (od) obj;
                return;
            }
            case 10:
                ((xf4) ((od) obj)).v = true;
                return;
            case 11:
                ((wf4) ((nd) obj)).v = true;
                return;
            case 12: {
                od listener = (od) obj;
                return;
            }
            case 15: {
                nd listener = (nd) obj;
                return;
            }
            case 26: {
                xf5 listener = (xf5) obj;
                TraceableException cause = new TraceableException("Player release timed out.", 0);
                listener.onPlayerError(new hd2(2, cause, 1003));
                return;
            }
            default: {
                yf5 listener = (yf5) obj;
                int ignored = ie2.k0;
                TraceableException cause = new TraceableException("Player release timed out.", 0);
                listener.onPlayerError(new id2(2, cause, 1003));
                return;
            }
        }
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        byte b = this.kind;
        Object obj = null;
        switch (b) {
            case 4: {
                ay8 builder = new ay8(false);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    name.getClass();
                    switch (name) {
                        case "libraryName":
                            builder.O(jsonReader.nextString());
                            continue;
                        case "arch":
                            builder.L(jsonReader.nextString());
                            continue;
                        case "buildId":
                            builder.M(jsonReader.nextString());
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                return builder.v();
            }
            case 5: {
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    name.getClass();
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            jsonReader.skipValue();
                            continue;
                        }
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents != null) {
                            continue;
                        }
                        qn7.j("Null contents");
                    } else {
                        filename = jsonReader.nextString();
                        if (filename != null) {
                            continue;
                        }
                        qn7.j("Null filename");
                    }
                    return obj;
                }
                jsonReader.endObject();
                if (filename != null && contents != null) {
                    obj = new c30(filename, contents);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (filename == null) {
                        missing.append(" filename");
                    }
                    if (contents == null) {
                        missing.append(" contents");
                    }
                    qe.m(vq6.n("Missing required properties:", missing));
                }
                return obj;
            }
            default: {
                c40 assignment = new c40();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    name.getClass();
                    switch (name) {
                        case "parameterKey":
                            assignment.b(jsonReader.nextString());
                            continue;
                        case "templateVersion":
                            assignment.c(jsonReader.nextLong());
                            continue;
                        case "rolloutVariant": {
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantName = jsonReader.nextName();
                                variantName.getClass();
                                if (!variantName.equals("variantId")) {
                                    if (!variantName.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                        continue;
                                    }
                                    rolloutId = jsonReader.nextString();
                                    if (rolloutId != null) {
                                        continue;
                                    }
                                    qn7.j("Null rolloutId");
                                    return obj;
                                }
                                variantId = jsonReader.nextString();
                                if (variantId == null) {
                                    qn7.j("Null variantId");
                                    return obj;
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                assignment.a = new e40(rolloutId, variantId);
                                continue;
                            }
                            StringBuilder missing = new StringBuilder();
                            if (rolloutId == null) {
                                missing.append(" rolloutId");
                            }
                            if (variantId == null) {
                                missing.append(" variantId");
                            }
                            qe.m(vq6.n("Missing required properties:", missing));
                            break;
                        }
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue != null) {
                                assignment.c = parameterValue;
                                continue;
                            }
                            qn7.j("Null parameterValue");
                            continue;
                        }
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                    return obj;
                }
                jsonReader.endObject();
                obj = assignment.a();
                return obj;
            }
        }
    }

    public Constructor c() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        byte b = this.kind;
        Class<Integer> intType = Integer.TYPE;
        Constructor constructor = null;
        switch (b) {
            case 16:
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(ng2.class).getConstructor(intType);
                }
                return constructor;
            case 17:
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(og2.class).getConstructor(intType);
                }
                return constructor;
            case 18:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ng2.class).getConstructor(new Class[0]);
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(og2.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public eg0 d(Bundle bundle) {
        CharSequence text = bundle.getCharSequence(sd1.t);
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(sd1.u);
        Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(sd1.v);
        Bitmap bitmap = (Bitmap) bundle.getParcelable(sd1.w);
        int firstInt = Integer.MIN_VALUE;
        float firstFloat = -3.4028235E38f;
        int secondInt = Integer.MIN_VALUE;
        // Both keys of a pair must be present, otherwise the defaults are kept
        if (bundle.containsKey(sd1.x) && bundle.containsKey(sd1.y)) {
            firstFloat = bundle.getFloat(sd1.x);
            firstInt = bundle.getInt(sd1.y);
        }
        if (bundle.containsKey(sd1.z)) {
            secondInt = bundle.getInt(sd1.z);
        }
        float secondFloat = bundle.containsKey(sd1.A) ? bundle.getFloat(sd1.A) : -3.4028235E38f;
        int thirdInt = bundle.containsKey(sd1.B) ? bundle.getInt(sd1.B) : Integer.MIN_VALUE;
        float pairedFloat = -3.4028235E38f;
        int pairedInt = Integer.MIN_VALUE;
        if (bundle.containsKey(sd1.D) && bundle.containsKey(sd1.C)) {
            pairedFloat = bundle.getFloat(sd1.D);
            pairedInt = bundle.getInt(sd1.C);
        }
        float thirdFloat = bundle.containsKey(sd1.E) ? bundle.getFloat(sd1.E) : -3.4028235E38f;
        float fourthFloat = bundle.containsKey(sd1.F) ? bundle.getFloat(sd1.F) : -3.4028235E38f;
        boolean colorEnabled = false;
        boolean hasColor = bundle.containsKey(sd1.G);
        int color = -16777216;
        if (hasColor) {
            color = bundle.getInt(sd1.G);
        }
        if (bundle.getBoolean(sd1.H, false) && hasColor) {
            colorEnabled = true;
        }
        int fourthInt = bundle.containsKey(sd1.I) ? bundle.getInt(sd1.I) : Integer.MIN_VALUE;
        float fifthFloat = bundle.containsKey(sd1.J) ? bundle.getFloat(sd1.J) : 0.0f;
        sd1 result = new sd1(text, alignment, secondAlignment, bitmap, firstFloat, firstInt, secondInt, secondFloat, thirdInt, pairedInt, pairedFloat, thirdFloat, fourthFloat, colorEnabled, color, fourthInt, fifthFloat);
        return result;
    }

    @Override
    public void e(Object obj, cp2 extra) {
        od listener = (od) obj;
    }

    public ByteTypedHelper(Object obj, int i, byte b) {
        this.kind = b;
    }

    public ByteTypedHelper(Object obj, Object obj2, Object obj3, IOException iOException, boolean z, byte b) {
        this.kind = b;
    }
}
