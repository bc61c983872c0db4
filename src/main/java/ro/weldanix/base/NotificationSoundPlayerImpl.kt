/*
 * Plays a notification sound by creating a new MediaPlayer for each call, tagged with notification
 * audio attributes, and releasing it once playback finishes.
 */
package ro.weldanix.base

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer

class NotificationSoundPlayerImpl constructor(
    private val context: Context
) : NotificationSoundPlayer {

    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
        .build()

    /**
     * Synchronized only serialises starting playback, so sounds from successive calls may overlap.
     */
    @Synchronized
    override fun playSound(sound: NotificationSound) {
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared, and then
            // nothing plays.
            MediaPlayer.create(context, sound.mediaRes)?.apply {
                setAudioAttributes(audioAttributes)
                setOnCompletionListener { it.release() }
                start()
            }
        } catch (e: Throwable) {
            // silent failure, nothing to do about it
        }
    }
}
