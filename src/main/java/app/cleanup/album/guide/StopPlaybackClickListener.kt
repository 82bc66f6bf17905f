/*
 * On click, stops VideoView playback, suspends the view to release its player, then dismisses the
 * preview.
 */
package app.cleanup.album.guide

import android.view.View

class StopPlaybackClickListener(
    val dialog: VideoPreviewFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.videoView.stopPlayback()
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}
