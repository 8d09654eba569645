package unnamed;

import android.content.Context;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

public final class TokenRefreshListener implements CustomEventBannerListener, zzg, OnFailureListener, CustomEventNativeListener, LogSink, TagListener, ItemParser {
    public final Object delegate;

    public TokenRefreshListener(Object obj) {
        this.delegate = obj;
    }

    @Override
    public void log(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((zzpg) this.delegate).B(str, i, th, bArr, map);
    }

    @Override
    public Object parse(ArrayList arrayList) {
        ScriptParser parser = (ScriptParser) this.delegate;
        Expression parseTernary = parser.parseTernary(arrayList);
        if ((parseTernary instanceof IdentifierExpr) || (parseTernary instanceof ActionWrapper2)) {
            return parseTernary;
        }
        parser.fail(StringFog.decrypt("", "") + parseTernary);
        throw null;
    }

    @Override
    public void onError(MotionSample motionSample, String str) {
        TaskQueue.enqueue(new RetryTask(this));
    }

    @Override
    public void onResponse(MotionSample motionSample) {
        HttpResponse response = (HttpResponse) motionSample.second;
        int i = response.statusCode;
        String str = (String) response.body;
        if (i < 200 || i > 299) {
            if (i == 403) {
                HolderState holderState = (HolderState) ((RefreshHost) this.delegate).state;
                synchronized (holderState) {
                    for (RefreshWaiter waiter : (ArrayList<RefreshWaiter>) ((HolderState) ((RefreshHost) this.delegate).state).waiters) {
                        TaskQueue.enqueue(new ForbiddenTask(waiter));
                    }
                }
            } else {
                AnalyticsLogger.error(StringFog.decrypt("", ""), StringFog.decrypt("", "") + i + " " + str);
            }
        } else {
            String decrypt = StringFog.decrypt("", "");
            AnalyticsLogger.info(decrypt, decrypt, StringFog.decrypt("", ""), (JSONArray) ((RefreshHost) this.delegate).events, true);
            for (RefreshItem item : (ArrayList<RefreshItem>) ((RefreshHost) this.delegate).items) {
                RefreshDispatcher dispatcher = ((HolderState) ((RefreshHost) this.delegate).state).dispatcher;
                RefreshPayload payload = item.payload;
                dispatcher.getClass();
                MenuCallback.mainHandler().post(new RefreshAction(dispatcher, payload));
            }
            TaskQueue.enqueue(new RefreshCompleteTask(this, motionSample));
            return;
        }
        TaskQueue.enqueue(new ErrorTask(this));
    }

    @Override
    public void onFailure(Exception exc) {
        if (exc instanceof RefreshFailedException) {
            Logger logger = TokenRefresher.logger;
            logger.e("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher tokenRefresher = (TokenRefresher) ((RefreshHost2) this.delegate).refresher;
            int i = (int) tokenRefresher.backoffSeconds;
            tokenRefresher.backoffSeconds = i != 30 && i != 60 && i != 120 && i != 240 && i != 480 ? i != 960 ? 30L : 960L : tokenRefresher.backoffSeconds * 2;
            long currentTimeMillis = System.currentTimeMillis();
            tokenRefresher.nextRefreshTime = (tokenRefresher.backoffSeconds * 1000) + currentTimeMillis;
            logger.e(IndentUtils.format(tokenRefresher.nextRefreshTime, "Scheduling refresh for "));
            tokenRefresher.handler.postDelayed(tokenRefresher.refreshRunnable, tokenRefresher.backoffSeconds * 1000);
        }
    }

    @Override
    public Object zza() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$1((Context) this.delegate);
    }
}
