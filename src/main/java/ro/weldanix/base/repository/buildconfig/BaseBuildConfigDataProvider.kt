/*
 * Read-only view of the app's debug flag and its version code and name.
 */
package ro.weldanix.base.repository.buildconfig

interface BaseBuildConfigDataProvider {
    val isDebug: Boolean
    val versionCode: Int
    val versionName: String
}
