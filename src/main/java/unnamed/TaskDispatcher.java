package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.util.client.zze;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.util.zzf;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzafa;
import com.google.android.gms.internal.firebase_auth_api.zzaib;
import com.google.android.gms.internal.firebase_auth_api.zzt;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class TaskDispatcher implements OnCompleteListener, Continuation, zze, ActivityCallback {
    public Object primary;
    public Object extra;

    public TaskDispatcher(AdEventHandler adEventHandler, Object obj) {
        this.primary = adEventHandler;
        this.extra = obj;
    }

    @Override
    public void notifyActivityA(Activity activity) {
        String decrypt = StringFog.decrypt("", "");
        ArrayList list = (ArrayList) this.extra;
        AdEventHandler adEventHandler = (AdEventHandler) this.primary;
        if (AdEventHandler.isActivityAllowed(adEventHandler, activity, list)) {
            String formatted = MessageFormatter.format("CkZw53b1x54HX3PVfPjXn2U=\n", "SzYAoRmWsu0=\n", decrypt);
            AdEventHandler.handleAdResult(adEventHandler, formatted, true, false, Collections.singletonList(activity));
            TaskRunner.post(new ActivityLaunchAction(this, formatted, activity));
        }
    }

    @Override
    public void notifyActivityB(Activity activity) {
        String decrypt = StringFog.decrypt("", "");
        ArrayList list = (ArrayList) this.extra;
        AdEventHandler adEventHandler = (AdEventHandler) this.primary;
        if (AdEventHandler.isActivityAllowed(adEventHandler, activity, list)) {
            String formatted = MessageFormatter.format("CkZw53b1x54HX3PVfPjXn2U=\n", "SzYAoRmWsu0=\n", decrypt);
            AdEventHandler.handleAdResult(adEventHandler, formatted, true, false, Collections.singletonList(activity));
            TaskRunner.post(new ActivityLaunchAction(this, formatted, activity));
        }
    }

    @Override
    public void onComplete(Task task) {
        GenericIdpActivity genericIdpActivity = (GenericIdpActivity) this.extra;
        String str = (String) this.primary;
        GenericIdpSupport idpSupport = GenericIdpActivity.j;
        Intent intent = new Intent("android.intent.action.VIEW");
        if (genericIdpActivity.getPackageManager().resolveActivity(intent, 0) == null) {
            Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
            zzafa.zzb(genericIdpActivity, str);
            return;
        }
        List<ResolveInfo> queryIntentServices = genericIdpActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        if (queryIntentServices == null || queryIntentServices.isEmpty()) {
            Intent intent2 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
            intent2.putExtra("com.android.browser.application_id", str);
            Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
            intent2.addFlags(1073741824);
            intent2.addFlags(268435456);
            genericIdpActivity.startActivity(intent2);
            return;
        }
        CustomTabsLauncher customTabs = new CustomTabsBuilder().build();
        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
        customTabs.launchUrl(genericIdpActivity, (Uri) task.getResult());
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            Preconditions.checkNotNull(exception);
            String message = exception.getMessage();
            Preconditions.checkNotNull(message);
            return Tasks.forException(new TaskFailureException(message));
        }
        zzaib config = (zzaib) task.getResult();
        String siteKeyName = config.zza();
        if (zzac.zzc(siteKeyName)) {
            String error = StringHelpers.concat("No Recaptcha Enterprise siteKey configured for tenant/project ", (String) this.primary);
            return Tasks.forException(new TaskFailureException(error));
        }
        List<String> parts = zzt.zza('/').zza((CharSequence) siteKeyName);
        String siteKey = parts.size() != 4 ? null : parts.get(3);
        if (TextUtils.isEmpty(siteKey)) {
            return Tasks.forException(new Exception(StringHelpers.concat("Invalid siteKey format ", siteKeyName)));
        }
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant ".concat(String.valueOf((String) this.primary)));
        }
        RecaptchaClientRegistry registry = (RecaptchaClientRegistry) this.extra;
        Object state = registry.state;
        FirebaseAppHolder app = (FirebaseAppHolder) registry.app;
        app.ensureActive();
        Task<RecaptchaTasksClient> fetchTaskClient = Recaptcha.fetchTaskClient((Application) app.applicationContext, siteKey);
        RecaptchaClientRegistry cache = (RecaptchaClientRegistry) this.extra;
        String tenant = (String) this.primary;
        synchronized (cache.lock) {
            cache.config = config;
            ((HashMap) cache.clientTasks).put(tenant, fetchTaskClient);
        }
        return fetchTaskClient;
    }

    @Override
    public com.google.android.gms.ads.internal.util.client.zzt zza(String str) {
        zzf flags = zzs.l;
        zzs adUtil = com.google.android.gms.ads.internal.zzt.B.c;
        Context context = (Context) this.extra;
        new zzbt(context, (String) this.primary, str, null).zzb();
        return com.google.android.gms.ads.internal.util.client.zzt.SUCCESS;
    }

    public TaskDispatcher() {
    }
}
