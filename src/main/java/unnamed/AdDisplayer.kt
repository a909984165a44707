package unnamed

import android.app.Activity
import android.content.Context

interface AdDisplayer {

    /**
     * 加载广告
     * @param plan 请求参数
     * @param activity 上下文
     * @param callback 结果回调
     */
    fun loadAd(plan: AdRequest, activity: Context, callback: RewardedCallback)

    /**
     * 展示广告
     * @param plan 请求参数
     * @param activity 当前 Activity
     * @param callback 结果回调
     */
    fun showAd(plan: AdRequest, activity: Activity, callback: RewardedCallback)

    /**
     * 事件通知
     */
    fun notifyResult(event: AdEvent)


}
