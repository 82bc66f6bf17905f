// Stand-in for androidx.media2 (not served by the registry): a player that keeps its item and state but plays nothing.
package androidx.media2.player;

import android.content.Context;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.media2.common.MediaItem;
import com.google.common.util.concurrent.ListenableFuture;

public class MediaPlayer implements AutoCloseable {
    private MediaItem item;
    private boolean playing;

    public MediaPlayer(Context context) {}

    public ListenableFuture<Boolean> setMediaItem(MediaItem item) {
        this.item = item;
        return done();
    }

    public MediaItem getCurrentMediaItem() { return item; }

    public ListenableFuture<Boolean> prepare() { return done(); }

    public ListenableFuture<Boolean> play() {
        playing = true;
        return done();
    }

    public ListenableFuture<Boolean> pause() {
        playing = false;
        return done();
    }

    public boolean isPlaying() { return playing; }

    @Override
    public void close() { playing = false; }

    /**
     * Each future here is already resolved with true; media2's complete later, with a
     * PlayerResult, once the player acts.
     */
    private static ListenableFuture<Boolean> done() {
        ResolvableFuture<Boolean> future = ResolvableFuture.create();
        future.set(true);
        return future;
    }
}
