/*
 * Each lookup catches only NameNotFoundException, so any other exception from the PackageManager
 * still reaches the caller.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Version and name of an installed package; 0 or "" when it is not installed. */
object AppVersionUtils {

    fun getVersionCode(context: Context, packageName: String): Int = try {
        context.packageManager.getPackageInfo(packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    fun getVersionName(context: Context, packageName: String): String = try {
        // versionName may itself be null, which also becomes the empty string.
        context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    fun getAppName(context: Context, packageName: String): String = try {
        // Getting the label needs the package's ApplicationInfo, whose lookup is what throws for a
        // missing package.
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
