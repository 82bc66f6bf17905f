/*
 * Inflates a TaskDataResponse binding for an ad and returns its root as the content view. The
 * footer, title and container accessors then read views from that same binding, so
 * createContentView must run before any of them; otherwise the lateinit property throws
 * UninitializedPropertyAccessException.
 */
package app.gallery.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.gallery.core.binding.TaskDataResponse
import app.ad.card.AdItem
import app.ui.notify.card.host.builder.AbstractViewBuilder

class NativeAdRenderer : AbstractViewBuilder() {
    lateinit var binding: TaskDataResponse
    override fun createContentView(context: Context, parent: ViewGroup, ad: AdItem): View {
        val inflater = LayoutInflater.from(context)
        // Passing false keeps the view detached: the parent only supplies layout params, and the
        // caller attaches the returned root.
        binding = TaskDataResponse.inflate(inflater, parent, false)
        return binding.rootView
    }

    override fun createFooterView(): TextView? = binding.footerText

    override fun createTitleView(): TextView? = binding.titleText

    override fun createContainerView(): ViewGroup = binding.container
}
