/*
 * Shows search keywords as rows in a MultiType list and passes taps to a consumer supplied by the
 * caller. onCreateViewHolder inflates one GalleryItem binding per row. onBindViewHolder casts the
 * element to SearchKey and hands it to the holder, which stores it on the binding and registers
 * itself as the row's click listener. A tap reads the key back from the binding rather than from
 * the adapter position.
 */
package app.search.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as ItemBinder
import app.base.core.adapter.BaseViewHolder as BindingViewHolder
import app.download.model.Consumer
import app.ui.base.GalleryItem

class SearchKeysAdapter(val keyClickListener: Consumer<SearchKey>) : ItemBinder<Any, RecyclerView.ViewHolder>() {

	/**
	 * Assumes every element routed to this binder is a SearchKey; any other type throws
	 * ClassCastException in the casts.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, element: Any) {
		holder.bindingAdapterPosition
		(holder as SearchKeyHolder).bind(element as SearchKey)
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
		return SearchKeyHolder(GalleryItem.inflate(inflater, parent, false))
	}

	inner class SearchKeyHolder(binding: GalleryItem) : BindingViewHolder(binding), View.OnClickListener {
		override fun bind(item: Any?, position: Int) {
			bind(item as SearchKey)
		}

		/**
		 * executePendingBindings pushes the new key into the row's views right away, not on the
		 * next frame.
		 */
		fun bind(key: SearchKey) {
			(binding as GalleryItem).searchKey = key
			(binding as GalleryItem).root.setOnClickListener(this)
			(binding as GalleryItem).executePendingBindings()
		}

		/**
		 * Does nothing if the binding holds no key yet; otherwise the stored key goes to
		 * keyClickListener.
		 */
		override fun onClick(view: View?) {
			(binding as GalleryItem).searchKey?.apply {
				keyClickListener.accept(this)
			}
		}
	}

}
