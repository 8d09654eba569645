package belrovo.photoenhancer

import android.app.Application
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import obdeno.ads.AdFactoryRewarded
import obdeno.ads.purchase.SubscriptionUtil
import obdeno.baseserver.http.HttpUtil
import obdeno.baseserver.model.ServerRoutes
import obdeno.commonvideoeditor.file.AppFileManager
import unnamed.ConfigLoader

class App : Application() {

    // Created on first read, in MainActivity, so the configuration loads once per process.
    val lazyConfigLoader: Lazy<ConfigLoader> = lazy { ConfigLoader(this) }

    override fun onCreate() {
        super.onCreate()
        Firebase.initialize(this)
        AppFileManager.init(this)
        HttpUtil.init(this)
        SubscriptionUtil.init(this)
        AdFactoryRewarded.getRewardedAdUnitId = { getString(R.string.rewarded_ad_unit_id) }
        // A development setting: the system property points every route at another server,
        // such as a local one.
        System.getProperty(SERVER_URL_PROPERTY)?.let { ServerRoutes.setServerUrl(it) }
    }

    companion object {
        const val SERVER_URL_PROPERTY = "photoenhancer.server.url"
    }
}
