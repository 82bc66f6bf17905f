package lib.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import common.widget.recycler.loadmore.LoadStateView;

/**
 * A MultiType adapter for paged lists: [items] holds the loaded rows, the shown list is handed in with
 * [submitList] and ends with the load state, shown by a LoadStateView footer.
 */
public class BaseMultiTypeAdapter extends MultiTypeAdapter {
    public final ArrayList<Object> items = new ArrayList<>();
    public LoadStateView loadStateView;

    public BaseMultiTypeAdapter() {
        register(XSwipeRefreshLayout.LoadState.class, new FooterBinder());
    }

    public void submitList(List<Object> list) {
        setItems(list);
    }

    private final class FooterBinder extends ItemViewBinder<XSwipeRefreshLayout.LoadState, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            loadStateView = new LoadStateView(parent.getContext());
            return new RecyclerView.ViewHolder(loadStateView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, XSwipeRefreshLayout.LoadState state) {
            ((LoadStateView) holder.itemView).setLoadState(state);
        }
    }
}
