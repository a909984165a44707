package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowManager
import okhttp3.internal.connection.StringFog
import java.lang.reflect.Method
import java.util.Locale

object NotchHelper {

    private val logTag: String = StringFog.decrypt("")

    private fun isVendorMatch(): Boolean = StringFog.decrypt("") == Build.MANUFACTURER

    // Reads an int through a reflected static (String, int) method; 0 when unavailable
    private fun getReflectedInt(key: String, activity: Activity): Int {
        var result = 0
        if (isVendorMatch()) {
            try {
                val classLoader = activity.classLoader
                val targetClass =
                    classLoader.loadClass(StringFog.decrypt(""))
                val paramTypes = arrayOfNulls<Class<*>>(2)
                paramTypes[0] = String::class.java
                paramTypes[1] = Int::class.javaPrimitiveType
                val method =
                    targetClass.getMethod(StringFog.decrypt(""), *paramTypes)
                result = method.invoke(targetClass, *arrayOf<Any>(key, 0)) as Int
            } catch (ignored: Exception) {
            }
        }
        return result
    }

    private fun isFlagEnabled(context: Context): Boolean {
        var result = false
        try {
            val className = StringFog.decrypt("")
            val targetClass: Class<*> = context.classLoader.loadClass(className)
            val methods = targetClass.declaredMethods
            for (i in 0..methods.size - 1) {
                val method: Method = methods.get(i)
                if (method != null) {
                    if (method.name.equals(StringFog.decrypt(""), true)) {
                        return method.invoke(targetClass, 32) as Boolean
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun hasDimenResource(context: Context): Boolean {
        if (isVendorMatch()) {
            if (Build.VERSION.SDK_INT >= 26) {
                val id: Int = context.resources.getIdentifier(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""), StringFog.decrypt("")
                )
                val result = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
                if (result > 0) {
                    return true
                }
            }
        }
        return false
    }

    private fun checkStaticFlag(context: Context): Boolean {
        var result = false
        try {
            val classLoader = context.classLoader
            val targetClass = classLoader.loadClass(StringFog.decrypt(""))
            val method = targetClass.getMethod(StringFog.decrypt(""))
            result = method.invoke(targetClass) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun hasFeatureSupport(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(StringFog.decrypt(""))
    }

    fun getNotchHeight(activity: Activity): Int {
        var result = 0
        var needNotch = false

        if (0 == (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)) {
            Logger.d(logTag, StringFog.decrypt(""))
            needNotch = false
        } else {
            Logger.d(logTag, StringFog.decrypt(""))

            val brand = Build.BRAND
            Logger.d(logTag, StringFog.decrypt("") + brand)

            var brandChecked = false
            if (brand.isNotEmpty()) {
                when (brand.uppercase(Locale.getDefault())) {
                    StringFog.decrypt("") -> {
                        brandChecked = true
                        needNotch = hasDimenResource(activity)
                    }
                    StringFog.decrypt("") -> {
                        brandChecked = true
                        needNotch = hasFeatureSupport(activity)
                    }
                    StringFog.decrypt("") -> {
                        brandChecked = true
                        needNotch = isFlagEnabled(activity)
                    }
                    StringFog.decrypt("") -> {
                        brandChecked = true
                        needNotch = checkStaticFlag(activity)
                    }
                    else -> {}
                }
            }
            if (!brandChecked) {
                if (1 == getReflectedInt(StringFog.decrypt(""), activity)
                    || checkStaticFlag(activity)
                    || isFlagEnabled(activity)
                    || hasFeatureSupport(activity)
                    || hasDimenResource(activity)
                ) {
                    needNotch = true
                    Logger.d(logTag, StringFog.decrypt(""))
                } else {
                    if (Build.VERSION.SDK_INT >= 28) {
                        val windowInsets = activity.window.decorView.rootWindowInsets
                        if (null != windowInsets) {
                            val displayCutout = windowInsets.displayCutout
                            if (null != displayCutout) {
                                needNotch = true
                            } else {
                                needNotch = false
                            }
                        } else {
                            needNotch = false
                        }
                    } else {
                        needNotch = false
                    }
                }
            }
        }

        if (needNotch) {
            // Fixed notch height of 35dp
            result = DensityUtils.dp(35F)
        }
        return result
    }

}
