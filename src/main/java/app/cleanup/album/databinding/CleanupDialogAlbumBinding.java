/*
 * Holds the album picker sheet's two views, found by id in bind; inflate builds
 * cleanupx_dialog_album and binds its root.
 */
package app.cleanup.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the album picker sheet (cleanupx_dialog_album): the close button and the album grid. */
public class CleanupDialogAlbumBinding extends ViewDataBinding {

    /**
     * Typed only as View, so any view type under R.id.button fits.
     */
    public final View button;
    public final RecyclerView recyclerView;

    protected CleanupDialogAlbumBinding(View root, View button, RecyclerView recyclerView) {
        super(null, root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public static CleanupDialogAlbumBinding bind(View view) {
        return new CleanupDialogAlbumBinding(view, view.findViewById(R.id.button), view.findViewById(R.id.recycler_view));
    }

    /**
     * With attachToParent true, bind searches the parent returned by the inflater.
     */
    public static CleanupDialogAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.cleanupx_dialog_album, parent, attachToParent));
    }
}
