package unnamed

import android.app.Application
import com.bytedance.sdk.openadsdk.core.cache.R
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality

/** The one start, named in AndroidManifest.xml: sets the SDK and the app's ad layer going. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set before the SDK starts, since AdLogger.getAppContext and the holder read it.
        AdLogger.context = this
        AppContextHolder.contextSource.context = this
        // The app key comes from the string resource adquality_app_key.
        IronSourceAdQuality.getInstance().initialize(this, getString(R.string.adquality_app_key),
            ISAdQualityConfig(null, false, ISAdQualityLogLevel.INFO, null, null))
        // Creates the holder here, after both context holders are set.
        AdSdkHolder.getInstance(this)
    }
}
