/*
 * Shows ScenesLandingController entries as guide cards in a RecyclerView, each inflated from the
 * scenes landing guide layout. Binding takes the card icon from the controller's warning icon and
 * the text fields from its scene info. A tap on the card or on its action button is throttled and
 * passed to the item click listener, along with the clicked view, the position and the controller.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.databinding.LandingGuideBinding
import app.base.common.ext.setThrottledClick
import app.scenes.landing.ScenesLandingController
import app.ui.base.binding.BindingListAdapter

class LandingGuideAdapter :
    BindingListAdapter<ScenesLandingController>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return LandingGuideViewHolder(
            inflater.inflate(
                R.layout.scenes_item_landing_guide,
                parent,
                false
            )
        )
    }

    inner class LandingGuideViewHolder(view: View) :
        BindingViewHolder(view) {
        init {
            // Listeners are set once, when the holder is created. They look up the item by
            // layoutPosition at click time, so a recycled holder reports its current item.
            view.setThrottledClick {
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as ScenesLandingController
                )
            }

            // The button itself is passed as the view, so the listener can tell a button tap from
            // a card tap.
            binding<LandingGuideBinding>().actionButton.setThrottledClick {
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as ScenesLandingController
                )
            }
        }

        override fun bindData(item: Any?) {
            // The cast fails with a ClassCastException if the list holds any other type.
            val data = item as ScenesLandingController
            binding<LandingGuideBinding>().icon.setImageResource(data.getWarningIcon())

            // The scene title is shown as the button label; the card has no separate title view.
            binding<LandingGuideBinding>().actionButton.text =
                data.sceneInfo.title

            binding<LandingGuideBinding>().subtitle.text =
                data.sceneInfo.subtitle

            binding<LandingGuideBinding>().description.text =
                data.sceneInfo.description

        }
    }

}
