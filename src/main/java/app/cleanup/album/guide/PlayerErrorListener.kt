/*
 * On any playback error, dismisses the video preview; returning false lets MediaPlayer also invoke
 * its completion listener.
 */
package app.cleanup.album.guide

import android.media.MediaPlayer

class PlayerErrorListener(
    val dialog: VideoPreviewFragment,
) : MediaPlayer.OnErrorListener {
    override fun onError(
        player: MediaPlayer?,
        what: Int,
        extra: Int,
    ): Boolean {
        dialog.dismiss()
        return false
    }
}
