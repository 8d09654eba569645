package unnamed;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebViewClientFactory {
    public static final String TAG = StringFog.decrypt("", "");
    public static boolean clientsProbePending = true;
    public static boolean webViewClientProbePending = true;
    public static boolean chromeClientProbePending = true;
    public static boolean webViewClientSupported = false;
    public static boolean webChromeClientSupported = false;
    public static ProbeResult clientCheck = new ProbeResult();
    public static ProbeResult chromeCheck = new ProbeResult();

    public WebViewClientFactory() {
        super();
    }

    public static WebViewClient getWebViewClient(WebView view) {
        if(Build.VERSION.SDK_INT >= 26) {
            ConfigSnapshot config = WebViewClientFactory.getConfig();
            JSONObject json;
            synchronized (config) {
                json = (JSONObject) config.json;
            }

            if((json.optBoolean(StringFog.decrypt("", ""), true))) {
                Context context = view.getContext();
                if(WebViewClientFactory.webViewClientProbePending) {
                    try {
                        WebViewClientFactory.webViewClientProbePending = false;
                        WebView probeView = new WebView(context);
                        ClientDelegate delegate = new ClientDelegate(null, new ClientHandler());
                        probeView.setWebViewClient(delegate);
                        WebViewClientFactory.webViewClientSupported = delegate == probeView.getWebViewClient();
                    }
                    catch(Throwable e) {
                        Logger.log(WebViewClientFactory.TAG, StringFog.decrypt("", ""), e, false);
                    }
                }

                if(WebViewClientFactory.webViewClientSupported) {
                    return view.getWebViewClient();
                }
            }
        }

        WebViewClientFactory.probeClients(view.getContext());
        ResolvedValue resolved = WebViewClientFactory.resolveTarget(view, new ClientTarget((byte) 29), WebViewClientFactory.clientCheck);
        if(resolved == null) {
            ThrowHelper.throwRuntimeMessage(StringFog.decrypt("", ""));
            return null;
        }

        return (WebViewClient) resolved.getValue();
    }

    public static ProbeResult probeHandler(WebView webView, MessageHandler messageHandler, Target target) {
        ProbeResult result = new ProbeResult();
        ResolverConfig config = (ResolverConfig) getConfig().value;
        JSONObject jsonObjectOrNull = config.json;
        String listKeyName = config.key;
        List defaultList = config.defaults;
        String listKey = ListUtil.KEY;
        JSONArray ja = jsonObjectOrNull.optJSONArray(listKeyName);
        List list = ja != null ? ListUtil.parse(ja) : defaultList;

        ResolverConfig config1 = (ResolverConfig) getConfig().value;
        ResolvedValue resolvedWebView = invokeResolver(webView, target, list, config1.json.optInt(config1.depthKey, 7));

        if (resolvedWebView != null) {
            Object webViewObj = resolvedWebView.getValue();
            if (webViewObj == messageHandler) {
                result.direct = true;
                return result;
            }

            // Nested resolution
            ResolverConfig config3 = (ResolverConfig) getConfig().value;
            JSONObject json2 = config3.json;
            String listKeyName2 = config3.listKey2;
            ArrayList defaultList2 = config3.defaults2;
            JSONArray ja2 = json2.optJSONArray(listKeyName2);
            ArrayList listSecond = ja2 != null ? ListUtil.parse(ja2) : defaultList2;

            ResolverConfig config5 = (ResolverConfig) getConfig().value;
            ResolvedValue resolvedNested = invokeResolver(webViewObj, target, listSecond, config5.json.optInt(config5.depthKey2, 2));
            if (resolvedNested != null && resolvedNested.getValue() == messageHandler) {
                result.nested = true;
            }
        }

        return result;
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            ConfigSnapshot currentConfig = getConfig();
            JSONObject jsonObject;
            synchronized (currentConfig) {
                jsonObject = (JSONObject) currentConfig.json;
            }
            String chromeKey = StringFog.decrypt("", "");

            if (jsonObject.optBoolean(chromeKey, true)) {
                Context context = webView.getContext();
                if (chromeClientProbePending) {
                    chromeClientProbePending = false;
                    WebView probeWebView = new WebView(context);
                    ChromeDelegate chromeDelegate = new ChromeDelegate(new ChromeHandler());
                    probeWebView.setWebChromeClient(chromeDelegate);
                    WebChromeClient activeChromeClient = probeWebView.getWebChromeClient();
                    webChromeClientSupported = (chromeDelegate == activeChromeClient);
                }

                if (webChromeClientSupported) {
                    return webView.getWebChromeClient();
                }
            }
        }

        Context context = webView.getContext();
        probeClients(context);

        Target webViewTarget = new ChromeTarget();
        ResolvedValue resolved = resolveTarget(webView, webViewTarget, chromeCheck);

        if (resolved != null) {
            Object resolvedValue = resolved.getValue();
            return (WebChromeClient) resolvedValue;
        }

        ThrowHelper.throwRuntimeMessage(StringFog.decrypt("", ""));
        return null;
    }

    public static synchronized ConfigSnapshot getConfig() {
        Environment environment = Environment.getInstance();
        return environment.configSnapshot;
    }

    public static ResolvedValue resolveTarget(WebView webView, Target target, ProbeResult probe) {
        try {
            if (probe.direct || probe.nested) {
                ResolverConfig config = (ResolverConfig) getConfig().value;
                JSONObject json = config.json;
                String listKeyName = config.key;
                List defaults = config.defaults;
                String listKey = ListUtil.KEY;
                JSONArray jarr = json.optJSONArray(listKeyName);
                List list = jarr != null ? ListUtil.parse(jarr) : defaults;

                ResolverConfig depthConfig = (ResolverConfig) getConfig().value;
                ResolvedValue resolved = invokeResolver(webView, target, list, depthConfig.json.optInt(depthConfig.depthKey, 7));
                if (probe.nested && resolved != null) {
                    Object resolvedValue = resolved.getValue();
                    if (resolvedValue != null && !resolvedValue.getClass().equals(resolved.field.getType())) {
                        ResolverConfig portalConfig = (ResolverConfig) getConfig().value;
                        JSONObject portalJson = portalConfig.json;
                        String portalListKey = portalConfig.listKey2;
                        ArrayList portalDefaultList = portalConfig.defaults2;
                        JSONArray portalArray = portalJson.optJSONArray(portalListKey);
                        ArrayList portalList = portalArray != null ? ListUtil.parse(portalArray) : portalDefaultList;

                        ResolverConfig portalDepthConfig = (ResolverConfig) getConfig().value;
                        resolved = invokeResolver(resolvedValue, target, portalList, portalDepthConfig.json.optInt(portalDepthConfig.depthKey2, 2));
                    }
                }

                return resolved;
            }
        } catch (Throwable e) {
            String message = StringFog.decrypt("", "");
            Logger.log(TAG, message, e, false);
        }

        return null;
    }

    public static ResolvedValue invokeResolver(
        Object instance,
        Target target,
        List keysList,
        int maxDepth
    ) {
        Resolver resolver = (Resolver) StateHolder.getInstance().resolver;

        ListSource listSource = new ListSource(keysList, (byte) 0);

        // Build resolver parameters
        RequestBuilder builder = new RequestBuilder((byte) 11);
        RequestParams params = (RequestParams) builder.params;
        params.index = -1;
        builder.target = target;
        builder.source = listSource;
        params.list = keysList;
        params.limit = maxDepth;
        params.ownerClass = target.getClass();
        params.targetClass = ListSource.class;

        return resolver.resolve(instance, builder);
    }

    public static void probeClients(Context context) {
        if (clientsProbePending) {
            try {
                clientsProbePending = false;

                WebView probeWebView = new WebView(context);

                ClientHandler clientHandler = new ClientHandler();
                ClientDelegate clientDelegate = new ClientDelegate(null, clientHandler);
                probeWebView.setWebViewClient(clientDelegate);

                ChromeHandler chromeHandler = new ChromeHandler();
                ChromeDelegate chromeDelegate = new ChromeDelegate(chromeHandler);
                probeWebView.setWebChromeClient(chromeDelegate);

                clientCheck = probeHandler(probeWebView, clientDelegate, new ClientTarget((byte) 29));
                chromeCheck = probeHandler(probeWebView, chromeDelegate, new ChromeTarget());
            } catch (Throwable throwable) {
                Logger.log(
                        TAG,
                        StringFog.decrypt(
                                "",
                                ""
                        ),
                        throwable,
                        false
                );
            }
        }
    }
}
