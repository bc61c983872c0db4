/*
 * Supplies device and app facts read from build config, Android system APIs, display metrics and
 * the session store, and saves server-sent order settings into order preferences. Each getter is
 * an independent read; user type, OS type and mobile OS type are fixed constants held in fields.
 * The physical screen diagonal is derived from pixel counts over dpi, both for
 * getDeviceDisplaySize and for the tablet check in getDeviceType.
 */
package ro.weldanix.base.local_data_sources

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager

import java.lang.reflect.Field
import java.util.Locale
import java.util.UUID

import kotlin.math.sqrt

import app.session.OrderPreferences
import app.session.StarDataSessionStore

import ro.weldanix.base.domain.model.ClientAppSettings
import ro.weldanix.base.repository.buildconfig.BaseBuildConfigDataProvider

class LocalDeviceInfoDataSourceImpl(
    private val context: Context,
    private val baseBuildConfigDataProvider: BaseBuildConfigDataProvider,
    private val starDataStore: StarDataSessionStore,
    private val orderDataStore: OrderPreferences
) : LocalDeviceInfoDataSource {
    private var deviceUserType = DEVICE_USER_TYPE
    private val deviceOSType = DEVICE_OS
    private val mobileOSType = MOBILE_OS_TYPE

    override fun getDeviceAppVersionCode(): Int {
        return baseBuildConfigDataProvider.versionCode
    }

    override fun getDeviceAppVersionName(): String {
        return baseBuildConfigDataProvider.versionName
    }

    override fun getDeviceDisplaySize(): Float {
        return try {
            val displayMetrics = context.resources.displayMetrics
            // Pixels divided by dots per inch give inches per axis and Pythagoras gives the
            // diagonal: 1080x2340 px at 420 dpi is 2.57 by 5.57 in, about 6.14 in. Any exception
            // yields -1.
            val height = displayMetrics.heightPixels / displayMetrics.ydpi
            val width = displayMetrics.widthPixels / displayMetrics.xdpi
            sqrt((width * width + height * height).toDouble()).toFloat()
        } catch (e: Exception) {
            -1f
        }
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String {
        // When ANDROID_ID is null, a fresh random UUID is produced on each call.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: UUID.randomUUID().toString()
    }

    override fun getDeviceLocale(): String {
        val currentLocal = Locale.getDefault().language
        // Only a language starting with "ro", ignoring case, is kept; any other, such as "de",
        // reports "en".
        val supportedLocale = currentLocal.takeIf { it.startsWith(LANG_RO, true) } ?: LANG_EN
        return supportedLocale
    }

    override fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    override fun getDeviceManufacturerAndModelName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        // Avoids repeating the brand: "samsung" with "SM-G991B" gives "Samsung SM-G991B", while a
        // model already containing the manufacturer text is returned alone, capitalised. The
        // contains check is case-sensitive.
        return if (model.contains(manufacturer)) {
            capitalizeFirstLetter(model)
        } else {
            "${capitalizeFirstLetter(manufacturer)} $model"
        }
    }

    private fun capitalizeFirstLetter(str: String?): String {
        if (str == null || str.isEmpty()) {
            return ""
        }
        // Only the first character changes, so "pixel 7" becomes "Pixel 7".
        return if (str.first().isUpperCase()) str else "${str.first().uppercaseChar()}${str.substring(1)}"
    }

    override fun getDeviceOSName(): String {
        // Scans the public constants of Build.VERSION_CODES and keeps the name of the last one, in
        // reflected order, whose value equals the running SDK level; no match leaves an empty
        // string.
        val fields: Array<Field> = Build.VERSION_CODES::class.java.fields
        var codeName = ""
        for (i in fields.indices) {
            val field = fields[i]
            var fieldValue: Int
            try {
                // These fields are static, so the receiver object passed to getInt is ignored.
                fieldValue = field.getInt(Any())
                if (fieldValue == Build.VERSION.SDK_INT) {
                    codeName = field.name
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        return codeName
    }

    override fun getDeviceOSType(): Int {
        return deviceOSType
    }

    override fun getDeviceOSVersion(): String {
        // Produces text such as "API:34, VERSION:14".
        return "$API:${Build.VERSION.SDK_INT}, $VERSION:${Build.VERSION.RELEASE}"
    }

    override fun getDeviceScreenInfo(): String {
        return context.resources.displayMetrics.density.toString()
    }

    override fun getDeviceScreenWidth(): Int {
        // Returns the default display's width in pixels as reported by the deprecated getSize.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @Suppress("DEPRECATION")
        val display = wm.defaultDisplay

        val size = Point()
        display.getSize(size)
        return size.x
    }

    override fun getDeviceType(): String {
        // Tablet only when the configured screen layout is large or bigger and the computed
        // diagonal is at least 7 inches; a failed size computation counts as Mobile.
        return if (isTablet() && getScreenSizeMoreThan7Inch()) {
            TABLET
        } else {
            MOBILE
        }
    }

    override fun getDeviceUserType(): Int {
        return deviceUserType
    }

    override fun getDeviceVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    override fun getMobileOSType(): Int {
        return mobileOSType
    }

    override suspend fun getPushToken(): String {
        // A missing stored FCM token becomes an empty string.
        val token = starDataStore.getFcmToken() ?: ""
        return token
    }

    private fun getScreenSizeMoreThan7Inch(): Boolean {
        var screenSizeMoreThan = false
        try {
            val displayMetrics = context.resources.displayMetrics
            val y = displayMetrics.heightPixels / displayMetrics.ydpi
            val x = displayMetrics.widthPixels / displayMetrics.xdpi
            // Compute the screen size
            val screenInches = sqrt((x * x + y * y).toDouble())
            if (screenInches >= 7) {
                screenSizeMoreThan = true
            }
        } catch (e: Exception) {
        }
        return screenSizeMoreThan
    }

    private fun isTablet(): Boolean {
        // Infix and binds tighter than >=, so the size bits are masked before comparing; both
        // LARGE and XLARGE layouts pass.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    override suspend fun storeClientAppSettings(settings: ClientAppSettings) {
        // The order lifetime is stored as the order's remaining time and the waiting time as the
        // accept-driver remaining time.
        orderDataStore.saveOrderSettings(
            orderRemainingTime = settings.orderMaxLifetime,
            acceptDriverRemainingTime = settings.maxWaitingTime,
            syraRelPollingInterval = settings.syraRelPollingInterval,
            activeOrderPollingInterval = settings.activeOrderPollingInterval,
        )
    }

    private companion object {
        const val LANG_RO = "ro"
        const val LANG_EN = "en"
        const val SPACE = " "

        const val MOBILE = "Mobile"
        const val TABLET = "Tablet"
        const val DEVICE_USER_TYPE = 0
        const val DEVICE_OS = 1
        const val MOBILE_OS_TYPE = 10

        const val API = "API"
        const val VERSION = "VERSION"
    }
}
