/*
 * Exposes the FirebaseMessaging singleton through a plain object, so callers share one access
 * point.
 */
package app.providers

import com.google.firebase.messaging.FirebaseMessaging

object MessagingProvider {
    /**
     * Get the [FirebaseMessaging]
     * @return [FirebaseMessaging]
     */
    fun getFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
}
