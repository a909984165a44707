package unnamed

import android.content.Context
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.core.cache.StringFog

class AdSlotLoader(context: Context, unitId: String) : BaseAdController(context, unitId, AdSlot.feed) {

    private val delegate: AdConfig2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdConfig2(
                getPlacementId(),
                AdSlot.feed,
                this@AdSlotLoader.javaClass.simpleName,
                AdSdkHolder.getInstance(context).getCore()
        )
    }

    init {
        if (TextUtils.isEmpty(getPlacementId())) {
            AdLogger.e(StringFog.decrypt(""))
        }
    }

    fun requestLoad() {
        logStatus()
        delegate.load(getActivityContext())
    }

    fun setAdListener(listener: AdListener2) {
        delegate.bind(AdSlot.feed, listener)
    }

    fun validateParams(extParams: Map<String, Any?>?): Boolean =
        extParams?.let { delegate.validate(getActivityContext(), it) } ?: delegate.validate(getActivityContext())
}
