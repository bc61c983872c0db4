/*
 * Gathers system services behind a named companion, so callers reach them as
 * ServiceProviders.getConnectivityManager and the like. The properties have getters, so each read
 * fetches the process lifecycle and the PhoneNumberUtil instance again.
 */
package app.providers

import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.i18n.phonenumbers.PhoneNumberUtil

abstract class ServiceProviders {
    companion object SystemServices {

        /**
         * If the service lookup returns null, the cast throws instead of returning null.
         */
        fun getConnectivityManager(context: Context): ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager

        val processLifecycle: Lifecycle get() = ProcessLifecycleOwner.get().lifecycle

        val phoneNumberUtil: PhoneNumberUtil get() = PhoneNumberUtil.getInstance()
    }
}
