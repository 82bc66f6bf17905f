/*
 * Holds the video preview dialog's VideoView, found by id in bind; inflate builds
 * cleanupx_dialog_video and binds its root.
 */
package app.cleanup.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the video preview dialog (cleanupx_dialog_video): the video view. */
public class CleanupxDialogVideoBinding extends ViewDataBinding {

    public final VideoView videoView;

    protected CleanupxDialogVideoBinding(View root, VideoView videoView) {
        super(null, root, 0);
        this.videoView = videoView;
    }

    /**
     * A layout without video_view leaves videoView null, and calls on it then throw
     * NullPointerException.
     */
    public static CleanupxDialogVideoBinding bind(View view) {
        return new CleanupxDialogVideoBinding(view, view.findViewById(R.id.video_view));
    }

    /**
     * With attachToParent true, bind searches the parent rather than the new layout.
     */
    public static CleanupxDialogVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.cleanupx_dialog_video, parent, attachToParent));
    }
}
