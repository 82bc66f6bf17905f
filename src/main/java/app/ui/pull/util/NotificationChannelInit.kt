/*
 * Sets up a notification channel when the object is first referenced. Its initializer logs a
 * message and, on Android O and later, registers a low-importance channel with lights and badges
 * turned off. Object initialization runs once per process, so the channel is registered at most
 * once.
 */
package app.ui.pull.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.core.encoding.text.codec.ByteStringDecoder
import app.module.base.AppHolder
import runtime.strings.StringDecoder

object NotificationChannelInit {
    init {
        log(StringDecoder.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 121))
        // NotificationChannel exists only from API 26, so older versions skip creating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                StringDecoder.decode(byteArrayOf(), 227),
                StringDecoder.decode(byteArrayOf(), 226),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(false)
            channel.setShowBadge(false)

            val manager = AppHolder.getContext()
                .getSystemService(StringDecoder.decode(byteArrayOf(), 84)) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        StringDecoder.decode(byteArrayOf(), 206)
        ByteStringDecoder.decode(byteArrayOf(), 199)
    }
}
