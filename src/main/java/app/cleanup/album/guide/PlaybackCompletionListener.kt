/*
 * When playback completes, suspends the preview's VideoView, freeing its player, and dismisses the
 * preview fragment.
 */
package app.cleanup.album.guide

import android.media.MediaPlayer

class PlaybackCompletionListener(
    val dialog: VideoPreviewFragment,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}
