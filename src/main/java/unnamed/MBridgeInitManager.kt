package unnamed

import android.app.Application
import android.content.Context
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

internal object MBridgeInitManager {
    private var initialized = false
    private var primaryListener: LoadCallback? = null
    private var secondaryListener: LoadCallback? = null

    private var appId: String = ""
    private var appKey: String = ""

    fun setPrimaryListener(listener: LoadCallback?) {
        primaryListener = listener
    }

    fun setSecondaryListener(listener: LoadCallback?) {
        secondaryListener = listener
    }

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    fun isInitialized(): Boolean = initialized

    fun dispatchSuccess(manager: MBridgeInitManager) {
        manager.notifySuccess()
    }

    fun dispatchFailure(manager: MBridgeInitManager, message: String?) {
        manager.notifyFailure(message)
    }

    private fun notifySuccess() {
        primaryListener?.onLoaded()
        secondaryListener?.onLoaded()
        clearListeners()
    }

    private fun notifyFailure(message: String?) {
        primaryListener?.onFailed(StringFog.decrypt("") + message)
        secondaryListener?.onFailed(StringFog.decrypt("") + message)
        clearListeners()
    }

    private fun clearListeners() {
        AdLogger.i(StringFog.decrypt(""))
        primaryListener = null
        secondaryListener = null
    }

    fun renderBidResponseJson(responsed: BidResponsed): String {
        return StringFog.decrypt("") + responsed.bidToken +
                StringFog.decrypt("") + responsed.bidId +
                StringFog.decrypt("") + responsed.price +
                StringFog.decrypt("") + responsed.wn +
                StringFog.decrypt("") + responsed.ln +
                StringFog.decrypt("") + responsed.cur +
                StringFog.decrypt("")
    }

    fun init(context: Context, tag: String, id: String, key: String) {
        if (initialized) {
            notifySuccess()
            return
        }
        appId = id
        appKey = key
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.status
        if (id.isNotEmpty() && key.isNotEmpty()) {
            val configs = sdk.getMBConfigurationMap(id, key)
            AdLogger.i("【" + tag + StringFog.decrypt("") + id + StringFog.decrypt(""))
            sdk.init(configs, context as Application, InitStatusListener(tag))
        } else {
            initialized = false
            primaryListener?.onFailed(StringFog.decrypt(""))
            secondaryListener?.onFailed(StringFog.decrypt(""))
        }
    }

    class InitStatusListener(private val tag: String) : SDKInitStatusListener {
        override fun onInitSuccess() {
            setInitialized(true)
            dispatchSuccess(MBridgeInitManager)
            AdLogger.i("【" + tag + StringFog.decrypt(""))
        }

        override fun onInitFail(error: String?) {
            setInitialized(false)
            dispatchFailure(MBridgeInitManager, error)
        }
    }
}
