/*
 * Plays one NotificationSound; the view models receive NotificationSoundPlayerImpl, built with the
 * application.
 */
package ro.weldanix.base

interface NotificationSoundPlayer {

    fun playSound(sound: NotificationSound)
}
