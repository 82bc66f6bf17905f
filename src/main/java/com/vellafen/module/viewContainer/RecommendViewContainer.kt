/*
 * Shows a vertical RecyclerView whose MultiTypeAdapter renders each ScenesLandingController with a
 * LandingGuideAdapter, with clicks sent to a listener built with this container. bindData replaces
 * the adapter's items with the given list and redraws every row.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.ui.adapter.LandingGuideAdapter
import app.cleanup.ui.header.RecommendItemClickListener
import app.scenes.landing.ScenesLandingController
import com.drakeet.multitype.MultiTypeAdapter

/** The recommended scenes, one guide row each; a click on a row opens its scene. */
class RecommendViewContainer(context: Context) : BaseViewContainer<List<ScenesLandingController>>(context) {

    /**
     * Made with the container, before its view, so bindData works whether or not the view exists
     * yet.
     */
    val adapter = MultiTypeAdapter().apply {
        register(ScenesLandingController::class.java, LandingGuideAdapter().apply {
            itemClickListener = RecommendItemClickListener(this@RecommendViewContainer)
        })
    }

    override fun createView(context: Context): View = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@RecommendViewContainer.adapter
    }

    override fun bindData(context: Context, data: Any) {
        // Expects a list; the whole list replaces the previous items.
        adapter.items = data as List<Any>
        adapter.notifyDataSetChanged()
    }
}
