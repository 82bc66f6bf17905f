// Stand-in for androidx.media2 (not served by the registry): a view that holds its player and shows nothing.
package androidx.media2.widget;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.media2.player.MediaPlayer;

public class VideoView extends FrameLayout {
    private MediaPlayer player;

    public VideoView(Context context) { super(context); }

    public void setPlayer(MediaPlayer player) { this.player = player; }

    public MediaPlayer getPlayer() { return player; }
}
