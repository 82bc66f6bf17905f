/*
 * Process-wide slot for one shared MediaPlayer, null until some code assigns it.
 */
package app.lottery.animation.effect

import android.media.MediaPlayer

object PlayerHolder {
    @JvmField
    var mediaPlayer: MediaPlayer? = null
}
