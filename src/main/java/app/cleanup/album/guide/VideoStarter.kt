package app.cleanup.album.guide

import android.media.MediaPlayer
import android.widget.VideoView

/**
 * Starts the video only once its media player reports it is prepared.
 */
class VideoStarter(val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        videoView.start()
    }
}
