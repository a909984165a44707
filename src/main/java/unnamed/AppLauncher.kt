package unnamed

import android.content.Context
import android.text.TextUtils

import okhttp3.internal.connection.StringFog

object AppLauncher {
    private val EMAIL_KEY = StringFog.decrypt("")
    private val DOWNLOAD_URL_KEY = StringFog.decrypt("")
    private val SCHEME_URL_KEY = StringFog.decrypt("")
    private val FEEDBACK_KEY = StringFog.decrypt("")
    private val DEVICE_ID_KEY = StringFog.decrypt("")
    private val TARGET_PACKAGE = StringFog.decrypt("")
    private val FALLBACK_URL = StringFog.decrypt("")

    fun openUri(context: Context, url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        try {
            android.content.Intent()
                .apply {
                    setAction(StringFog.decrypt(""))
                    setData(android.net.Uri.parse(url))
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                .also { context.startActivity(it) }
            return true
        } catch (e: kotlin.Exception) {
            LogUtils.log(
                StringFog.decrypt(""),
                StringFog.decrypt("") + url + StringFog.decrypt("") + e
            )
            return false
        }
    }

    fun sendEmail(context: android.content.Context, email: String): Boolean {
        var email: String? = email
        if (TextUtils.isEmpty(email)) {
            email = ConfigStore.getConfig(context)?.optString(EMAIL_KEY, "")
        }
        val intent: android.content.Intent = android.content.Intent(StringFog.decrypt(""))
            .setType(StringFog.decrypt(""))
            .putExtra(
                StringFog.decrypt(""),
                arrayOf<kotlin.String?>(email)
            )
            .putExtra(StringFog.decrypt(""), "")
            .putExtra(StringFog.decrypt(""), "")
        try {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (t: kotlin.Throwable) {
            t.printStackTrace()
            return false
        }
    }

    fun getCountryCode(context: android.content.Context): String {
        var str = ""
        try {
            val locale: java.util.Locale
            val resources: android.content.res.Resources = context.getResources()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                locale = resources.getConfiguration().getLocales().get(0)
            } else {
                locale = java.util.Locale.getDefault()
            }
            return locale.getCountry()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return str
        }
    }

    fun getFeedbackText(context: android.content.Context?): String {
        return ConfigStore.getConfig(context).optString(FEEDBACK_KEY, "")
    }

    fun getPermissionStatusJson(): String {
        val json = org.json.JSONObject()
        try {
            val store = PermissionUtils.getStore()
            val keys = store.keySet()
            if (keys != null) {
                for (key in keys) {
                    val value = store.getValue(key)
                    // boolean-like values are stored as booleans, anything else as the raw string
                    if (PermissionUtils.isTrue(value)) {
                        json.put(key, true)
                        continue
                    }
                    if (PermissionUtils.isFalse(value)) {
                        json.put(key, false)
                        continue
                    }
                    json.put(key, value)
                }
            }
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    fun openTargetApp(context: android.content.Context): Boolean {
        if (isTargetInstalled(context)) {
            try {
                context.getPackageManager()
                    .getLaunchIntentForPackage(TARGET_PACKAGE)!!
                    .apply { setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) }
                    .also {
                        context.startActivity(it)
                        return true
                    }
            } catch (e: java.lang.Exception) {
                LogUtils.log(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + e
                )
            }
        }
        return openUri(context, FALLBACK_URL)
    }

    fun isPackageInstalled(context: android.content.Context, packageName: String): Boolean {
        return try {
            context.getPackageManager().getPackageInfo(packageName, 0)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    fun openAppDetailSettings(context: android.content.Context): Boolean {
        val intent: android.content.Intent =
            android.content.Intent(StringFog.decrypt(""))
        intent.setData(android.net.Uri.parse(StringFog.decrypt("") + context.getPackageName()))
        if (intent.resolveActivity(
                context.getPackageManager()
            ) == null
        ) {
            intent.setData(android.net.Uri.parse(StringFog.decrypt("") + context.getPackageName()))
            if (intent.resolveActivity(
                    context.getPackageManager()
                ) == null
            ) {
                return false
            }
        }
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    fun openSchemeUrl(context: android.content.Context, schemeUrl: String?): Boolean {
        var schemeUrl = schemeUrl
        if (TextUtils.isEmpty(schemeUrl)) {
            schemeUrl = ConfigStore.getConfig(context).optString(SCHEME_URL_KEY, "")
        }
        return openUri(context, schemeUrl)
    }

    fun sendErrorReport(context: android.content.Context, email: String): Boolean {
        var email: String? = email
        val packageName: String = context.getPackageName()
        if (TextUtils.isEmpty(email)) {
            email = ConfigStore.getConfig(context)?.optString(EMAIL_KEY, "")
        }
        val versionCode: Int = AppVersionUtils.getVersionCode(context, packageName)
        val versionName: String = AppVersionUtils.getVersionName(context, packageName)
        val appName: String = try {
            val pm: android.content.pm.PackageManager = context.getPackageManager()
            val ai: android.content.pm.ApplicationInfo =
                pm.getApplicationInfo(packageName, 0)
            pm.getApplicationLabel(ai).toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
        val daysSinceInstall: Int =
            TimeHelper.calculateDays(context, java.lang.System.currentTimeMillis())
        val model: String = android.os.Build.MODEL
        val release: String = android.os.Build.VERSION.RELEASE
        val subject: String =
            StringFog.decrypt("") + appName + "_" + versionName + "]"
        val body: String = (StringFog.decrypt("") + appName
                + StringFog.decrypt("") + versionName + "("
                + versionCode + StringFog.decrypt("") + daysSinceInstall
                + StringFog.decrypt("") + model + "_" + release
                + StringFog.decrypt("")).trimIndent()
        val intent: android.content.Intent =
            android.content.Intent(StringFog.decrypt(""))
                .setType(StringFog.decrypt(""))
                .putExtra(
                    StringFog.decrypt(""),
                    arrayOf<kotlin.String?>(email)
                )
                .putExtra(StringFog.decrypt(""), subject)
                .putExtra(StringFog.decrypt(""), body)
        try {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (t: kotlin.Throwable) {
            t.printStackTrace()
            return false
        }
    }

    fun getAppName(context: android.content.Context): String {
        return try {
            val pm: android.content.pm.PackageManager = context.getPackageManager()
            val info: android.content.pm.PackageInfo = pm.getPackageInfo(context.getPackageName(), 0)
            val resId: Int = info.applicationInfo?.labelRes ?: 0
            val value: String = context.getResources().getString(resId)
            value
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getDownloadUrl(context: android.content.Context?): String {
        return ConfigStore.getConfig(context).optString(DOWNLOAD_URL_KEY, "")
    }

    fun openDownloadUrl(context: android.content.Context, downloadUrl: String?): Boolean {
        var downloadUrl = downloadUrl
        if (TextUtils.isEmpty(downloadUrl)) {
            downloadUrl = ConfigStore.getConfig(context).optString(DOWNLOAD_URL_KEY, "")
        }
        return openUri(context, downloadUrl)
    }

    fun isTargetInstalled(context: android.content.Context): Boolean {
        return isPackageInstalled(context, TARGET_PACKAGE)
    }

    fun getDeviceIdentifier(): String {
        return try {
            DeviceIdHelper.getDeviceId()
        } catch (t: kotlin.Throwable) {
            t.printStackTrace()
            ""
        }
    }

    fun launchPackage(context: android.content.Context, packageName: String?): Boolean {
        return try {
            val intent: android.content.Intent = context.getPackageManager()
                .getLaunchIntentForPackage(packageName!!)!!
                .apply {
                    setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            LogUtils.log(
                StringFog.decrypt(""),
                StringFog.decrypt("") + e
            )
            false
        }
    }

    fun getSchemeUrl(context: android.content.Context?): String {
        return ConfigStore.getConfig(context).optString(SCHEME_URL_KEY, "")
    }
}
