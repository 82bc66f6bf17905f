/*
 * Lays items out horizontally and, once attach has run, snaps flings to a single item through a
 * PagerSnapHelper. A scroll listener reads the snapped view when scrolling stops and reports it
 * only when its position differs from selectedIndex; a child-attach listener gives each child a
 * click handler that reports its adapter position.
 */
package com.vellafen.gallery.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal layout that shows one item at a time: a fling settles on the nearest item, which becomes
 * [selectedIndex] and is reported to [onItemSelectedListener]; a tap on an item goes to [onItemClickListener].
 */
class GalleryLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    interface OnItemSelectedListener {
        fun onItemSelected(parent: RecyclerView, item: View?, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView, view: View, position: Int)
    }

    /**
     * Starts at 0, so settling on the first item reports nothing; moving to item 3 sets it to 3
     * and notifies once, and further stops on item 3 stay silent.
     */
    var selectedIndex = 0
    var onItemSelectedListener: OnItemSelectedListener? = null
    var onItemClickListener: OnItemClickListener? = null

    private val snapHelper = PagerSnapHelper()

    /**
     * Installs this manager, the snap helper and both listeners on the given view; a second call
     * adds another pair of listeners.
     */
    fun attach(recyclerView: RecyclerView) {
        recyclerView.layoutManager = this
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // No snapped view means no item is settled, so nothing is reported.
                val view = snapHelper.findSnapView(this@GalleryLayoutManager) ?: return
                val position = getPosition(view)
                if (position != selectedIndex) {
                    selectedIndex = position
                    onItemSelectedListener?.onItemSelected(recyclerView, view, position)
                }
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val position = recyclerView.getChildAdapterPosition(it)
                    // Children being removed have no adapter position, so taps on them are
                    // dropped.
                    if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(recyclerView, it, position)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }
}
