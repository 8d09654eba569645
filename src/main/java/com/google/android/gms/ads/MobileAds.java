/*
 * Static entry point that forwards each public call to the shared object returned by zzeu.d().
 * Most methods lock on that object's field i, check whether field j is non-null, call one method
 * on j and log any RemoteException through zzo instead of throwing it. The messages passed to the
 * checks expect initialize() to have run before j is used, while
 * disableMediationAdapterInitialization and openAdInspector call b(context) on the shared object
 * first. registerWebView and registerCustomTabsSession reach a different object through zzcak.zza,
 * and startPreload validates its whole list before sending it on under lock e.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzcy;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.ads.preload.PreloadCallback;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzcfe;
import com.google.android.gms.internal.ads.zzgvb;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AdInspectorCallback;
import unnamed.CustomTabsCallback;
import unnamed.CustomTabsSession;
import unnamed.CustomTabsSessionListener;
import unnamed.PreloadCallbackAdapter;

/**
 * Use this class to initialize the Google Mobile Ads SDK and to access utility methods.
 */
public class MobileAds {

    @NonNull
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /**
     * The private constructor keeps callers from creating instances, so everything goes through
     * the static methods.
     */
    private MobileAds() {
    }

    /**
     * Disables initialization of all mediation adapters.
     */
    public static void disableMediationAdapterInitialization(@NonNull final Context context) {
        zzeu zzDynamiteSdk = zzeu.d();
        // b(context) and the read of j happen under the same lock on i, so no other method that
        // locks on i can change j between them.
        synchronized (zzDynamiteSdk.i) {
            zzDynamiteSdk.b(context);
            zzcy manager = zzDynamiteSdk.j;
            if (manager != null) {
                try {
                    manager.zzs();
                } catch (RemoteException e) {
                    zzo.c("Unable to disable mediation adapter initialization.");
                }
                // Returning inside the lock ends the method whether or not zzs threw; when j is
                // null the method falls through and does nothing.
                return;
            }
        }
    }

    /**
     * Gets an object describing the initialization state and status of the SDK.
     */
    @Nullable
    public static InitializationStatus getInitializationStatus() {
        // The result comes straight from f() on the shared object, with no lock taken here.
        return zzeu.d().f();
    }

    /**
     * Returns a string describing the internal version used by the SDK, or an empty string if it
     * cannot be obtained.
     */
    @KeepForSdk
    private static String getInternalVersion() {
        zzeu zzDynamiteSdk = zzeu.d();
        synchronized (zzDynamiteSdk.i) {
            // The check is handed the result of j != null, and the null test is repeated before j
            // is used, so the remote call only runs on a non-null j.
            Preconditions.j(
                    "MobileAds.initialize() must be called prior to getting version string.",
                    zzDynamiteSdk.j != null);
            zzcy manager = zzDynamiteSdk.j;
            if (manager != null) {
                try {
                    // The raw result of zzm passes through zzgvb.zza before being returned.
                    return zzgvb.zza(manager.zzm());
                } catch (RemoteException e) {
                    zzo.d("Unable to get internal version.", e);
                    return "";
                }
            }
        }
        // Reached when j is null, so every path that does not get a version returns the empty
        // string.
        return "";
    }

    /**
     * Gets the global request configuration settings that are currently set.
     */
    @NonNull
    public static RequestConfiguration getRequestConfiguration() {
        // Returns whatever object setRequestConfiguration last stored in field l.
        return zzeu.d().l;
    }

    /**
     * Returns the global Google Mobile Ads SDK version.
     */
    @NonNull
    public static VersionInfo getVersion() {
        zzeu.d();
        // The version is a fixed literal; only its parsing below can send the result down the zero
        // path.
        String versionString = "25.4.0";
        // TextUtils.split treats its second argument as a regular expression, so the dot is
        // escaped; "25.4.0" splits into "25", "4" and "0".
        String[] parts = TextUtils.split(versionString, "\\.");
        // Any split that does not give exactly three parts, such as "25.4", yields version 0.0.0
        // instead of failing.
        if (parts.length != 3) {
            return new VersionInfo(0, 0, 0);
        } else {
            try {
                // For "25.4.0" this builds VersionInfo(25, 4, 0); a non-numeric part would throw
                // NumberFormatException and give 0.0.0 instead.
                return new VersionInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                        Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                return new VersionInfo(0, 0, 0);
            }
        }
    }

    /**
     * Initializes the Google Mobile Ads SDK.
     */
    public static void initialize(@NonNull final Context context) {
        // Shares its path with the two-argument overload, passing null where that one passes the
        // listener.
        zzeu.d().e(context, null);
    }

    /**
     * Opens the ad inspector. If it cannot be opened, {@code listener} is notified.
     */
    public static void openAdInspector(@NonNull final Context context,
            @NonNull final OnAdInspectorClosedListener listener) {
        zzeu zzDynamiteSdk = zzeu.d();
        synchronized (zzDynamiteSdk.i) {
            zzDynamiteSdk.b(context);
            zzcy manager = zzDynamiteSdk.j;
            if (manager != null) {
                // The listener is stored in field k before zzt is called, so it is already in
                // place by the time the remote call runs.
                zzDynamiteSdk.k = listener;
                try {
                    manager.zzt(new AdInspectorCallback());
                } catch (RemoteException e) {
                    zzo.c("Unable to open the ad inspector.");
                    // If the remote call fails, the listener's a() is called directly here, as the
                    // Javadoc says it will be notified.
                    if (listener != null) {
                        listener.a();
                    }
                }
                return;
            }
        }
    }

    /**
     * Opens the debug menu for the provided ad unit ID.
     */
    public static void openDebugMenu(@NonNull final Context context,
            @NonNull final String adUnitId) {
        zzeu zzDynamiteSdk = zzeu.d();
        synchronized (zzDynamiteSdk.i) {
            // Unlike openAdInspector, this method does not call b(context); it only checks j and
            // hands the context over wrapped in an ObjectWrapper.
            Preconditions.j("MobileAds.initialize() must be called prior to opening debug menu.",
                    zzDynamiteSdk.j != null);
            zzcy manager = zzDynamiteSdk.j;
            if (manager != null) {
                try {
                    manager.zzi(new ObjectWrapper<>(context), adUnitId);
                } catch (RemoteException e) {
                    zzo.d("Unable to open debug menu.", e);
                }
                return;
            }
        }
    }

    /**
     * Enables or disables the publisher first-party ID.
     *
     * @return true if the publisher first-party ID setting is updated successfully; returns false
     * if the update fails.
     */
    public static boolean putPublisherFirstPartyIdEnabled(boolean enabled) {
        zzeu zzDynamiteSdk = zzeu.d();
        synchronized (zzDynamiteSdk.i) {
            Preconditions.j("MobileAds.initialize() must be called prior to enable/disable "
                    + "the publisher first-party ID.", zzDynamiteSdk.j != null);
            zzcy manager = zzDynamiteSdk.j;
            if (manager != null) {
                try {
                    manager.zzu(enabled);
                    // True is returned only when zzu completes without a RemoteException; a null j
                    // or a failed call both give false.
                    return true;
                } catch (RemoteException e) {
                    String enableDisable = enabled ? "enable" : "disable";
                    // The fixed text "Unable to " and " the publisher first-party ID." is 40
                    // characters, so for enabled = true the capacity is 46, the exact length of
                    // "Unable to enable the publisher first-party ID.".
                    StringBuilder sb = new StringBuilder(enableDisable.length() + 40);
                    sb.append("Unable to ");
                    sb.append(enableDisable);
                    sb.append(" the publisher first-party ID.");
                    zzo.d(sb.toString(), e);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Registers a custom tabs session and returns it.
     *
     * @return null when the query info generator is unavailable or registration fails.
     */
    @Nullable
    public static CustomTabsSession registerCustomTabsSession(@NonNull final Context context,
            @NonNull CustomTabsCallback callback, @NonNull String applicationPackageName,
            @Nullable CustomTabsSessionListener listener) {
        zzeu.d();
        Preconditions.d("#008 Must be called on the main UI thread.");
        zzcfe generator = zzcak.zza(context);
        // When zzcak.zza returns no generator, the session cannot be created and callers get null
        // rather than an exception.
        if (generator == null) {
            zzo.c("Internal error, query info generator is null.");
            return null;
        }
        try {
            // The context, callback and listener each go over wrapped in ObjectWrapper, while the
            // package name is passed as a plain string; the unwrapped result is cast to
            // CustomTabsSession.
            return (CustomTabsSession) ObjectWrapper.q0(generator.zzm(
                    new ObjectWrapper<>(context), new ObjectWrapper<>(callback),
                    applicationPackageName, new ObjectWrapper<>(listener)));
        } catch (RemoteException | IllegalArgumentException e) {
            // RemoteException and IllegalArgumentException are both logged and turned into a null
            // return.
            zzo.d("Unable to register custom tabs session. Error: ", e);
            return null;
        }
    }

    @KeepForSdk
    public static void registerRtbAdapter(@NonNull Class<? extends RtbAdapter> clazz) {
        zzeu zzDynamiteSdk = zzeu.d();
        synchronized (zzDynamiteSdk.i) {
            // There is no initialization check here; when j is null the registration is skipped
            // without a log entry.
            if (zzDynamiteSdk.j != null) {
                try {
                    // getCanonicalName returns null for anonymous and local classes, and that
                    // value is passed on as it is.
                    zzDynamiteSdk.j.zzn(clazz.getCanonicalName());
                } catch (RemoteException e) {
                    zzo.d("Unable to register RtbAdapter", e);
                }
            }
        }
    }

    /**
     * Registers a WebView object with the SDK.
     */
    public static void registerWebView(@NonNull WebView webView) {
        zzeu.d();
        Preconditions.d("#008 Must be called on the main UI thread.");
        // The null test runs after the thread check, so a null WebView still goes through that
        // check before being logged and ignored.
        if (webView == null) {
            zzo.c("The webview to be registered cannot be null.");
            return;
        }
        // The generator is looked up from the WebView's own context, since no separate Context is
        // passed in.
        zzcfe generator = zzcak.zza(webView.getContext());
        if (generator == null) {
            zzo.c("Internal error, query info generator is null.");
            return;
        }
        try {
            generator.zzj(new ObjectWrapper<>(webView));
        } catch (RemoteException e) {
            zzo.d("", e);
        }
    }

    /**
     * Sets a flag indicating whether app is muted.
     */
    public static void setAppMuted(boolean muted) {
        zzeu zzDynamiteSdk = zzeu.d();
        synchronized (zzDynamiteSdk.i) {
            Preconditions.j(
                    "MobileAds.initialize() must be called prior to setting app muted state.",
                    zzDynamiteSdk.j != null);
            zzcy manager = zzDynamiteSdk.j;
            if (manager != null) {
                try {
                    manager.zzh(muted);
                } catch (RemoteException e) {
                    zzo.d("Unable to set app mute state.", e);
                }
                return;
            }
        }
    }

    /**
     * Sets the app volume. The value must be between 0 and 1 inclusive.
     */
    public static void setAppVolume(float volume) {
        zzeu zzDynamiteSdk = zzeu.d();
        // z starts true and becomes false only when j is null, so it carries the same condition
        // the other setters write inline as j != null.
        boolean z = true;
        // The range test is run before the lock is taken; 0.0 and 1.0 both meet it, while 1.01 or
        // -0.1 do not.
        Preconditions.a("The app volume must be a value between 0 and 1 inclusive.",
                volume >= 0.0f && volume <= 1.0f);
        synchronized (zzDynamiteSdk.i) {
            if (zzDynamiteSdk.j == null) {
                z = false;
            }
            Preconditions.j("MobileAds.initialize() must be called prior to setting the app "
                    + "volume.", z);
            zzcy manager = zzDynamiteSdk.j;
            if (manager != null) {
                try {
                    manager.zzf(volume);
                } catch (RemoteException e) {
                    zzo.d("Unable to set app volume.", e);
                }
                return;
            }
        }
    }

    /**
     * Sets the plugin string.
     */
    @KeepForSdk
    private static void setPlugin(String plugin) {
        zzeu zzDynamiteSdk = zzeu.d();
        synchronized (zzDynamiteSdk.i) {
            Preconditions.j("MobileAds.initialize() must be called prior to setting the plugin.",
                    zzDynamiteSdk.j != null);
            zzcy manager = zzDynamiteSdk.j;
            if (manager != null) {
                try {
                    manager.zzv(plugin);
                } catch (RemoteException e) {
                    zzo.d("Unable to set plugin.", e);
                }
                return;
            }
        }
    }

    /**
     * Sets the global request configuration settings.
     */
    public static void setRequestConfiguration(@NonNull RequestConfiguration requestConfiguration) {
        zzeu zzDynamiteSdk = zzeu.d();
        // The argument is checked outside the lock, and only the assignment to l happens while
        // holding i.
        Preconditions.a("Null passed to setRequestConfiguration.", requestConfiguration != null);
        synchronized (zzDynamiteSdk.i) {
            zzDynamiteSdk.l = requestConfiguration;
        }
    }

    /**
     * Requests the SDK to preload the specified ad configurations.
     *
     * @param preloadConfigurations A list of preload configurations, identified by ad unit IDs,
     *                              ad formats and buffer sizes.
     * @param preloadCallback       A callback to notify on preload events.
     * @deprecated
     */
    @Deprecated
    public static void startPreload(@NonNull Context context,
            @NonNull List<PreloadConfiguration> preloadConfigurations,
            @NonNull PreloadCallback preloadCallback) {
        zzeu zzDynamiteSdk = zzeu.d();
        // zzbjg.zza(context) is called before the limits below are read through zzbjg fields.
        zzbjg.zza(context);
        HashSet<String> errors = new HashSet<String>();
        // Check duplicated ad unit ID and ad format combinations.
        HashMap<String, Integer> frequencyMap = new HashMap<>();
        for (PreloadConfiguration config : preloadConfigurations) {
            // The key joins String.valueOf of the AdFormat from a() with the value of b() using
            // "#", so two configurations with equal format and equal b() share one key.
            String configKey =
                    String.format("%s#%s", String.valueOf(config.a()), config.b());
            // Each pass stores one more than the value zzf.i gives for the key, so a key seen
            // twice ends with a count one higher than a key seen once.
            frequencyMap.put(configKey, (Integer) zzf.i(frequencyMap, configKey) + 1);
        }
        boolean hasDuplicatedConfigs = false;
        // One count above 1 is enough; the loop adds a single duplicate message and stops
        // scanning.
        for (Map.Entry<String, Integer> entry : frequencyMap.entrySet()) {
            if (entry.getValue() > 1) {
                errors.add("Preload configurations include duplicated ad unit IDs and ad "
                        + "format combinations");
                hasDuplicatedConfigs = true;
                break;
            }
        }

        // Check the ad format and buffer size of preload configurations.
        HashMap<AdFormat, Integer> configCounter = new HashMap<>();

        for (PreloadConfiguration config : preloadConfigurations) {
            AdFormat adFormat = config.a();
            // Formats not found in zzeu.m get an error and are skipped, so they are neither
            // counted nor checked for buffer size.
            if (!zzeu.m.contains(config.a())) {
                errors.add(
                        "PreloadConfiguration ad format is not supported:" + config.a());
                continue;
            }
            // The count is raised before the buffer check, so a configuration with an out-of-range
            // c() still counts toward its format's limit below.
            configCounter.put(adFormat, (Integer) zzf.i(configCounter, adFormat) + 1);

            // c() must lie in 0..15; for example 16 adds the "exceeds" message and -1 adds the
            // "less than 0" message.
            if (config.c() > 15) {
                errors.add(
                        "Preload configurations' buffer size exceeds the maximum limit 15 for "
                                + adFormat.name());
                continue;
            } else if (config.c() < 0) {
                errors.add(
                        "Preload configurations' buffer size less than 0 for "
                                + adFormat.name());
                continue;
            }

        }

        // Check the limitation of the preload ad configurations for each format type.
        EnumMap<AdFormat, Integer> formatLimits = new EnumMap<>(AdFormat.class);
        // Only three formats get a limit entry here, each read through zzba.a().zzd with a
        // different zzbjg field.
        formatLimits.put(AdFormat.APP_OPEN_AD, zzba.a().zzd(zzbjg.zzfD));
        formatLimits.put(AdFormat.INTERSTITIAL, zzba.a().zzd(zzbjg.zzfB));
        formatLimits.put(AdFormat.REWARDED, zzba.a().zzd(zzbjg.zzfC));

        for (Map.Entry<AdFormat, Integer> entry : configCounter.entrySet()) {
            AdFormat adFormat = entry.getKey();
            int configCount = entry.getValue();
            // For a format counted three times whose limit is 2, the comparison below adds a
            // "maximum limit 2" message.
            Integer limit = (Integer) zzf.i(formatLimits, adFormat);

            if (configCount > limit) {
                errors.add(
                        "Preload configurations' size exceeds the maximum limit " + limit
                                + " for " + adFormat.name());
            }
        }

        Status status;
        // errors is a HashSet, so repeated messages appear once and the join order follows the
        // set's iteration order, not the order the checks ran.
        if (hasDuplicatedConfigs || !errors.isEmpty()) {
            StringBuilder errorMessage = new StringBuilder();
            // A separator is added only when another element follows, so errors "A" and "B" join
            // into "A, B" with no trailing comma.
            Iterator<String> iterator = errors.iterator();
            while (iterator.hasNext()) {
                String error = iterator.next();
                errorMessage.append(error);
                if (iterator.hasNext()) {
                    errorMessage.append(", ");
                }
            }
            String errorMessageString = errorMessage.toString();
            zzo.c(errorMessageString);
            // The joined message is both logged and placed in the Status, whose message and result
            // from s() are then passed to the check below.
            status = new Status(13, errorMessageString, null, null);
        } else {
            status = Status.f;
        }
        String statusMessage = status.c;
        Preconditions.a(statusMessage == null ? "" : statusMessage, status.s());

        // The wrapper list is built and sent while holding lock e, not the lock i used by the
        // other methods.
        synchronized (zzDynamiteSdk.e) {
            ArrayList configWrapperList = new ArrayList<>();
            for (PreloadConfiguration config : preloadConfigurations) {
                // Each configuration is wrapped together with the context through zzf.r, in list
                // order, duplicates included.
                configWrapperList.add(zzf.r(context, config));
            }
            try {
                // The caller's callback is wrapped in a PreloadCallbackAdapter that also receives
                // the shared object; a RemoteException here is only logged.
                zzb.a(context).zze(configWrapperList,
                        new PreloadCallbackAdapter(zzDynamiteSdk, preloadCallback));
            } catch (RemoteException e) {
                zzo.d("Unable to start preload.", e);
            }
        }
    }

    /**
     * Tears down the SDK, freeing resources.
     */
    @KeepForSdk
    private static void stop() {
        zzeu zzDynamiteSdk = zzeu.d();
        // Fields h, g and f are reset under lock d, which is released before lock i is taken, so
        // this method never holds both locks at once.
        synchronized (zzDynamiteSdk.d) {
            zzDynamiteSdk.h = false;
            zzDynamiteSdk.g = false;
            zzDynamiteSdk.f.clear();
        }
        synchronized (zzDynamiteSdk.i) {
            try {
                if (zzDynamiteSdk.j != null) {
                    zzDynamiteSdk.j.zzw();
                }
            } catch (RemoteException e) {
                zzo.d("Unable to stop the SDK.", e);
            }
            // j is set to null whether or not zzw succeeded, so the methods above that check j
            // skip their remote calls until j is set again.
            zzDynamiteSdk.j = null;
            // Each of the three preloader fields a, b and c is handled the same way: a() is called
            // on it if it is set, and then the field is cleared.
            com.google.android.gms.ads.preload.zzb preloader = zzDynamiteSdk.a;
            if (preloader != null) {
                preloader.a();
                zzDynamiteSdk.a = null;
            }
            preloader = zzDynamiteSdk.b;
            if (preloader != null) {
                preloader.a();
                zzDynamiteSdk.b = null;
            }
            preloader = zzDynamiteSdk.c;
            if (preloader != null) {
                preloader.a();
                zzDynamiteSdk.c = null;
            }
        }
    }

    /**
     * Initializes the Google Mobile Ads SDK.
     *
     * @param listener A callback that will be invoked once the initialization process has
     *                 completed.
     */
    public static void initialize(@NonNull final Context context,
            @NonNull final OnInitializationCompleteListener listener) {
        // Same path as the one-argument overload, but the listener is passed to e along with the
        // context.
        zzeu.d().e(context, listener);
    }
}
