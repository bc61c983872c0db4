/*
 * Backs the build-config contract with data the running app reads about its own installed package.
 */
package ro.weldanix.base.repository.buildconfig

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat

/**
 * Reads the build's values from the installed package: the debuggable flag and the manifest's
 * version code and name (empty when the manifest names no version).
 */
class PackageBuildConfigDataProvider(private val context: Context) : BaseBuildConfigDataProvider {

    /**
     * Looked up once, on the first read of versionCode or versionName, with getPackageInfo on the
     * app's own package name and no flags, then reused.
     */
    private val packageInfo by lazy { context.packageManager.getPackageInfo(context.packageName, 0) }

    override val isDebug: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * The long version code is narrowed with toInt, so only its low 32 bits are kept.
     */
    override val versionCode: Int
        get() = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

    override val versionName: String
        get() = packageInfo.versionName.orEmpty()
}
