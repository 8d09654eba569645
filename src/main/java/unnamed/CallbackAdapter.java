package unnamed;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzfzg;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class CallbackAdapter implements ActionHandler, EventHandler, zzhcv, CustomEventInterstitialListener, Continuation, zzfzg, ScriptCallback, ISAdQualityAdListener, TagListener, ItemParser {
    public Object delegate;

    public CallbackAdapter() {
    }

    public CallbackAdapter(byte b) {
        switch (b) {
            case 13:
                this.delegate = new SignalBuffer();
                return;
            default:
                this.delegate = new MotionSample();
                return;
        }
    }

    public CallbackAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public void log(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((zzic) this.delegate).i(i, th, bArr);
    }

    @Override
    public void zzb(int i, long j, String str) {
        ((zzk) this.delegate).i.zzf(i, System.currentTimeMillis() - j, str);
    }

    @Override
    public void zza(int i, long j) {
        ((zzk) this.delegate).i.zzb(i, System.currentTimeMillis() - j);
    }

    @Override
    public void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        ISAdQualityAdListener iSAdQualityAdListener = ((AdHolder) this.delegate).settings.adListener;
        if (iSAdQualityAdListener != null) {
            iSAdQualityAdListener.adClosed(str, iSAdQualityAdType);
        }
    }

    @Override
    public void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        ISAdQualityAdListener iSAdQualityAdListener = ((AdHolder) this.delegate).settings.adListener;
        if (iSAdQualityAdListener != null) {
            iSAdQualityAdListener.adDisplayed(str, iSAdQualityAdType);
        }
    }

    @Override
    public Object parse(ArrayList arrayList) {
        ScriptParser parser = (ScriptParser) this.delegate;
        Expression parsePrimary = parser.parsePrimary(arrayList);
        if ((parsePrimary instanceof RawTextExpr) || (parsePrimary instanceof IdentifierExpr)) {
            return parsePrimary;
        }
        parser.fail(StringFog.decrypt("", "") + parsePrimary);
        throw null;
    }

    @Override
    public void onError(MotionSample motionSample, String str) {
        HolderState state = ((HolderWrapper) this.delegate).state;
        String tag = HolderState.TAG;
        synchronized (state) {
            state.inProgress = false;
        }
    }

    @Override
    public void handleViewCommand(JSONObject jSONObject, View view, Object obj) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) obj;
        ((WebCommandHandler) this.delegate).handleViewCommand(jSONObject, webView, activity);
    }

    @Override
    public void handleViewEvent(JSONObject jSONObject, View view, Object obj) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) obj;
        ((WebCommandHandler) this.delegate).handleViewEvent(jSONObject, webView, activity);
    }

    @Override
    public void handleWebViewCommand(JSONObject jSONObject, WebView webView, Object obj) {
        Activity activity = (Activity) obj;
        ((WebCommandHandler) this.delegate).handleWebViewCommand(jSONObject, webView, activity);
    }

    @Override
    public void handleWebViewCallback(JSONObject jSONObject, WebView webView, WebCallback callback, Object obj) {
        Activity activity = (Activity) obj;
        ((WebCommandHandler) this.delegate).handleWebViewCallback(jSONObject, webView, callback, activity);
    }

    @Override
    public void handleViewRequest(JSONObject jSONObject, View view, Object obj) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) obj;
        ((WebCommandHandler) this.delegate).handleViewRequest(jSONObject, webView, activity);
    }

    @Override
    public void handleViewCallback(JSONObject jSONObject, View view, WebCallback callback, Object obj) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) obj;
        ((WebCommandHandler) this.delegate).handleViewCallback(jSONObject, webView, callback, activity);
    }

    @Override
    public void onMenuChanged(ContextMenuHolder menu) {
        Toolbar toolbar = (Toolbar) this.delegate;
        Menu presenter = toolbar.b.u;
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (MenuListener listener : (CopyOnWriteArrayList<MenuListener>) toolbar.H.b) {
                ((MenuProviderEntry) listener).provider.onPrepareMenu(menu);
            }
        }
        MenuCallback callback = toolbar.P;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    @Override
    public void handleViewResult(JSONObject jSONObject, View view, WebResultListener listener, Object obj) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) obj;
        ((WebCommandHandler) this.delegate).handleViewResult(jSONObject, webView, listener, activity);
    }

    @Override
    public boolean onMenuItemSelected(ContextMenuHolder menu, MenuItem item) {
        return false;
    }

    @Override
    public void handleViewMessage(JSONObject jSONObject, View view, Object obj) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) obj;
        ((WebCommandHandler) this.delegate).handleViewMessage(jSONObject, webView, activity);
    }

    @Override
    public void onResponse(MotionSample motionSample) {
        HolderWrapper wrapper = (HolderWrapper) this.delegate;
        HolderState state = wrapper.state;
        String tag = HolderState.TAG;
        synchronized (state) {
            state.inProgress = false;
        }
        wrapper.state.setActive(false);
    }

    @Override
    public void zza(Throwable th) {
        zzt.B.h.zzh(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        Pair pair = new Pair("sgf_reason", th.getMessage());
        Pair pair2 = new Pair("se", "query_g");
        Pair pair3 = new Pair("ad_format", "BANNER");
        Pair pair4 = new Pair("rtype", Integer.toString(6));
        Pair pair5 = new Pair("scar", "true");
        zzap generator = (zzap) this.delegate;
        zzv.d(generator.l, "sgf", pair, pair2, pair3, pair4, pair5, new Pair("sgi_rn", Integer.toString(generator.D.get())));
        int i = zze.b;
        zzo.d("Failed to initialize webview for loading SDKCore. ", th);
        zzbix zzlp = zzbjg.zzlp;
        zzba flags = zzba.e;
        if (((Boolean) flags.c.zzd(zzlp)).booleanValue()) {
            zzap generator2 = (zzap) this.delegate;
            if (!generator2.C.get()) {
                int andIncrement = generator2.D.getAndIncrement();
                zzbix zzlq = zzbjg.zzlq;
                if (andIncrement < ((Integer) flags.c.zzd(zzlq)).intValue()) {
                    generator2.s0();
                }
            }
        }
    }

    @Override
    public void zzb(Object obj) {
        zzbc signals = (zzbc) obj;
        int i = zze.b;
        zzo.a("Initialized webview successfully for SDKCore.");
        zzbix zzlp = zzbjg.zzlp;
        zzba flags = zzba.e;
        if (((Boolean) flags.c.zzd(zzlp)).booleanValue()) {
            zzap generator = (zzap) this.delegate;
            Pair pair = new Pair("se", "query_g");
            Pair pair2 = new Pair("ad_format", "BANNER");
            Pair pair3 = new Pair("rtype", Integer.toString(6));
            Pair pair4 = new Pair("scar", "true");
            Pair pair5 = new Pair("sgi_rn", Integer.toString(generator.D.get()));
            zzv.d(generator.l, "sgs", pair, pair2, pair3, pair4, pair5);
            generator.C.set(true);
        }
    }

    public long calculateMaxVelocity(long max) {
        MotionSample motionSample = (MotionSample) this.delegate;
        if (!(MathUtilsKt.getX(max) > 0.0f) || !(MathUtilsKt.getY(max) > 0.0f)) {
            Diagnostics.warn("maximumVelocity should be a positive value. You specified=".concat(MathUtilsKt.describe(max)));
        }
        return VelocityUtils.toVelocity(((VelocityTracker1D) motionSample.first).calculateVelocity(MathUtilsKt.getX(max)), ((VelocityTracker1D) motionSample.second).calculateVelocity(MathUtilsKt.getY(max)));
    }

    public void resetTracking() {
        MotionSample motionSample = (MotionSample) this.delegate;
        ((VelocityTracker1D) motionSample.first).reset();
        ((VelocityTracker1D) motionSample.second).reset();
        motionSample.lastTime = 0L;
    }

    @Override
    public Object then(Task task) {
        TokenHolder tokenHolder = (TokenHolder) this.delegate;
        if (task.isSuccessful()) {
            return tokenHolder.withToken((String) task.getResult());
        }
        Throwable exception = task.getException();
        Preconditions.checkNotNull(exception);
        Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
        return tokenHolder.withToken("NO_RECAPTCHA");
    }
}
