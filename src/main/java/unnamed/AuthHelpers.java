package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.firebase_auth_api.zzajg;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.zzc;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public abstract class AuthHelpers {
    public static Object[] toErrorParams(Throwable th, ErrorInfo errorInfo) {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new Pair("exception_name", th.getClass().getSimpleName()));
        arrayList.add(new Pair("description", th.getMessage()));
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        String stringWriter2 = stringWriter.getBuffer().toString();
        if (!TextUtils.isEmpty(stringWriter2)) {
            arrayList.add(new Pair("stack_trace", stringWriter2));
        }
        if (errorInfo != null) {
            arrayList.add(new Pair("error_code", errorInfo.errorCode));
        }
        Object[] objArr = new Object[arrayList.size() * 2];
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            Pair pair = (Pair) arrayList.get(i3);
            objArr[i] = pair.first;
            objArr[i2 + 1] = pair.second;
            i += 2;
            i2 += 2;
        }
        return objArr;
    }

    public static zzajg toAuthInfo(AuthCredential authCredential, String str) {
        if (authCredential instanceof GoogleAuthCredential) {
            GoogleAuthCredential googleAuthCredential = (GoogleAuthCredential) authCredential;
            return new zzajg(googleAuthCredential.b, googleAuthCredential.c, "google.com", null, null, null, str, null, null);
        }
        if (authCredential instanceof FacebookAuthCredential) {
            return new zzajg(null, ((FacebookAuthCredential) authCredential).b, "facebook.com", null, null, null, str, null, null);
        }
        if (authCredential instanceof TwitterAuthCredential) {
            TwitterAuthCredential twitterAuthCredential = (TwitterAuthCredential) authCredential;
            return new zzajg(null, twitterAuthCredential.b, "twitter.com", null, twitterAuthCredential.c, null, str, null, null);
        }
        if (authCredential instanceof GithubAuthCredential) {
            return new zzajg(null, ((GithubAuthCredential) authCredential).b, "github.com", null, null, null, str, null, null);
        }
        if (authCredential instanceof PlayGamesAuthCredential) {
            return new zzajg(null, null, "playgames.google.com", null, null, ((PlayGamesAuthCredential) authCredential).b, str, null, null);
        }
        if (!(authCredential instanceof zzc)) {
            Logger3.logWarning("Unsupported credential type.");
            return null;
        }
        zzc zzcVar = (zzc) authCredential;
        zzajg zzajgVar = zzcVar.e;
        return zzajgVar != null ? zzajgVar : new zzajg(zzcVar.c, zzcVar.d, zzcVar.b, null, zzcVar.g, null, str, zzcVar.f, zzcVar.h);
    }

    public static boolean isElementOfType(List list, int i, Class<?> cls) {
        Object obj = list.get(i);
        return obj == null || cls.isAssignableFrom(obj.getClass());
    }

    public static Object getElementOfType(List list, int i, Class<?> cls) {
        Object obj = list.get(i);
        if (obj == null || cls.isAssignableFrom(obj.getClass())) {
            return obj;
        }
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        sb.append(obj.getClass().getName());
        sb.append(StringFog.decrypt("", ""));
        sb.append(cls.getName());
        throw new ClassCastException(sb.toString());
    }

    public static List getListOrEmpty(int i, List list) {
        ArrayList emptyList = new ArrayList();
        return (list.size() <= i || !isElementOfType(list, i, List.class)) ? emptyList : (List) getElementOfType(list, i, List.class);
    }

    public static void appendText(String encoded, String key, String str, StringBuilder sb) {
        sb.append(StringFog.decrypt(encoded, key));
        sb.append(str);
    }
}
