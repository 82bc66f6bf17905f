/*
 * Shows a full-window dialog that plays one video from a path given at creation. createBinding
 * inflates the layout and wires the video view to start once prepared and to hand errors, taps and
 * completion to listeners that get this fragment. onPause pauses playback, and onDestroyView stops
 * it and releases the player.
 */
package app.cleanup.album.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cleanup.album.databinding.CleanupxDialogVideoBinding
import app.common.base.ui.dialog.BaseDialogFragment as BaseTab
import app.base.core.common.arch.util.ActionType

class VideoPreviewFragment() : BaseTab() {
    // the path is kept in the arguments, so that a dialog the system recreates has it again
    constructor(videoPath: String) : this() {
        arguments = Bundle().apply { putString(PATH, videoPath) }
    }

    /**
     * Reads the stored path on each access: it throws if the fragment has no arguments, and gives
     * an empty string if no path was stored.
     */
    val videoPath: String
        get() = requireArguments().getString(PATH, "")

    /**
     * Set in createBinding; onPause and onDestroyView read it, so they rely on the view having
     * been created.
     */
    lateinit var binding: CleanupxDialogVideoBinding
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = CleanupxDialogVideoBinding.inflate(
            inflater,
            container,
            false
        )
        binding.videoView.setVideoPath(videoPath)
        binding.videoView.setOnPreparedListener(VideoStarter(binding.videoView))
        binding.videoView.setOnErrorListener(PlayerErrorListener(this))
        binding.videoView.setOnClickListener(StopPlaybackClickListener(this))
        binding.videoView.setOnCompletionListener(PlaybackCompletionListener(this))
        return binding
    }


    override fun getDialogWidth(): Int {
        return ActionType.windowWidth()
    }


    override fun getDialogHeight(): Int {
        return ActionType.windowHeight()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.stopPlayback()
        // Releases the player's resources once playback has stopped.
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }


    companion object {
        private const val PATH = "videoPath"

        fun newInstance(path: String): VideoPreviewFragment = VideoPreviewFragment(path)
    }
}
