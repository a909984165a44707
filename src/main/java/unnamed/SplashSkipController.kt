package unnamed

import android.graphics.Color
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.bytedance.sdk.openadsdk.core.cache.R
import com.bytedance.sdk.openadsdk.core.cache.StringFog

import kotlin.jvm.internal.Ref

import sg.bigo.ads.ad.interstitial.AdCountDownButton
import sg.bigo.ads.api.MediaView

class SplashSkipController {

    private var skipContainer: FrameLayout? = null

    private var mediaY = 0F

    private var finished: Boolean = false

    private var skipActive: Boolean = false

    private var clickable: Boolean = false

    private var countDownTimer: CountDownTimer? = null

    private var skipListener: SkipListener? = null

    /**
     * 展示跳过区域，倒计时结束后展示跳过图标
     * @param sizeDivisor 跳过容器尺寸的除数，用于计算跳过图标大小
     */
    fun show(container: ViewGroup, sizeDivisor: Int, skipListener: SkipListener?) {
        setSkipActive(false)
        finished = false
        MainThreadRunner.post {
            createSkipView(skipListener, sizeDivisor, container)
        }
    }

    /**
     * 标记跳过已展示
     */
    private fun showSkip(countView: AppCompatTextView, imageView: FrameLayout) {
        Logger.log(
            StringFog.decrypt(""),
            StringFog.decrypt("")
        )
        if (finished) {
            Logger.log(
                StringFog.decrypt(""),
                StringFog.decrypt("")
            )
        } else {
            skipActive = true
            updateSkipVisibility(countView, imageView)
            cancelCountdown()
            Logger.log(
                StringFog.decrypt(""),
                StringFog.decrypt("")
            )
            finished = true
        }
    }

    fun setSkipActive(skipActive: Boolean) {
        this.skipActive = skipActive
    }

    /**
     * 标记跳过点击可回调
     */
    fun enableClick() {
        clickable = true
        MainThreadRunner.post {
            bindSkipClick(this)
        }
    }

    /**
     * 取消倒计时器
     */
    private fun cancelCountdown() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    private fun updateSkipVisibility(countView: TextView, imageView: FrameLayout) {
        //隐藏倒计时，展示跳过图标
        countView.visibility = View.GONE
        if (clickable) {
            skipContainer?.isClickable = true
            skipContainer?.isFocusable = true
        } else {
            skipContainer?.isClickable = false
            skipContainer?.isFocusable = false
        }
        imageView.visibility = View.VISIBLE
    }

    /**
     * 绑定所有控件，初始化状态
     */
    private fun bindViews(container: ViewGroup, imageView: FrameLayout) {
        val countBtn = container.findViewById<AdCountDownButton>(R.id.splash_btn_skip)!!
        countBtn.isClickable = false
        countBtn.isFocusable = false
        countBtn.isFocusableInTouchMode = false

        mediaY = container.findViewById<MediaView>(R.id.splash_media)!!.y
        imageView.setBackgroundResource(R.drawable.tt_video_close)
        countBtn.visibility = View.GONE
        imageView.y = mediaY
    }

    /**
     * 指定时长启动倒计时
     */
    private fun startCountdown(countView: AppCompatTextView, count: Ref.IntRef, imageView: FrameLayout, container: ViewGroup) {
        countView.text = count.element.toString()
        skipContainer!!.addView(countView)
        skipContainer!!.addView(imageView)
        bindViews(container, skipContainer!!)

        Logger.log(
            StringFog.decrypt(""),
            StringFog.decrypt("")
        )
        container.addView(skipContainer)
        cancelCountdown()
        countDownTimer = object : CountDownTimer((count.element + 1) * 1000L + 5, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (count.element > 0) {
                    MainThreadRunner.post { countView.text = count.element.toString() }
                } else {
                    MainThreadRunner.post {
                        showSkip(countView, imageView)
                    }
                }
                count.element--
            }

            override fun onFinish() {
                if (!finished) {
                    MainThreadRunner.post { showSkip(countView, imageView) }
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * 创建跳过容器
     * @param listener skip点击回调
     * @param sizeDivisor 跳过容器尺寸的除数，用于计算跳过图标大小
     */
    private fun createSkipView(listener: SkipListener?, sizeDivisor: Int, container: ViewGroup) {
        this.skipListener = listener
        val contextSource = AppContextHolder.contextSource
        skipContainer = FrameLayout(contextSource.context)
        val lp = FrameLayout.LayoutParams(
            DensityUtils.dp(30F),
            DensityUtils.dp(30F)
        )
        lp.gravity = Gravity.RIGHT
        lp.marginEnd = DensityUtils.dp(20F)
        lp.topMargin = DensityUtils.dp(5F)
        skipContainer?.layoutParams = lp
        val imageView = FrameLayout(contextSource.context)
        imageView.layoutParams = FrameLayout.LayoutParams(lp.width / sizeDivisor, lp.height / sizeDivisor)
        imageView.visibility = View.GONE
        val countView = AppCompatTextView(contextSource.context)
        val tvParams = FrameLayout.LayoutParams(DensityUtils.dp(21F), DensityUtils.dp(21F))
        tvParams.gravity = Gravity.CENTER
        TextViewCompat.setAutoSizeTextTypeWithDefaults(countView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(countView, 8, 25, 1, TypedValue.COMPLEX_UNIT_SP)
        countView.setTextColor(Color.parseColor(StringFog.decrypt("")))
        countView.setBackgroundColor(Color.parseColor(StringFog.decrypt("")))
        countView.gravity = Gravity.CENTER
        countView.layoutParams = tvParams
        countView.isClickable = true
        countView.isFocusable = true
        if (Logger.isDebug) {
            imageView.setBackgroundColor(Color.parseColor(StringFog.decrypt("")))
        } else {
            imageView.setBackgroundColor(Color.TRANSPARENT)
        }

        val delayed = Runnable {
            val count = Ref.IntRef()
            count.element = 5
            MainThreadRunner.post {
                startCountdown(countView, count, imageView, container)
            }
        }
        MainThreadRunner.post {
            bindContainerClick(imageView, this, listener)
        }
        MainThreadRunner.postDelayed(delayed, 1)
    }

    private companion object {

        /**
         * skip按钮点击
         */
        private fun bindSkipClick(controller: SplashSkipController) {
            controller.skipContainer?.setOnClickListener { v ->
                if (controller.skipActive) {
                    Logger.log(
                        StringFog.decrypt(""),
                        StringFog.decrypt("")
                    )
                    controller.skipActive = false
                    controller.clickable = false
                    controller.skipListener?.onSkip()
                } else {
                    Logger.log(
                        StringFog.decrypt(""),
                        StringFog.decrypt("")
                    )
                }
            }
        }

        /**
         * container点击
         */
        private fun bindContainerClick(imageView: FrameLayout, controller: SplashSkipController, listener: SkipListener?) {
            imageView.setOnClickListener { v ->
                if (controller.skipActive) {
                    Logger.log(
                        StringFog.decrypt(""),
                        StringFog.decrypt("")
                    )
                    listener?.onSkip()
                } else {
                    Logger.log(
                        StringFog.decrypt(""),
                        StringFog.decrypt("")
                    )
                }
            }
        }
    }
}
