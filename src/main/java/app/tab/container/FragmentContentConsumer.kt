/*
 * Shows a tab's loaded content. A non-null Fragment in the Outcome is added to the content
 * container through the child fragment manager. A null value instead sets up the container layout,
 * hides the progress view and shows the outcome's message.
 */
package app.tab.container

import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.OpenFragmentTabContainerBinding as TabContainerBinding
import app.diagnostics.FragmentHelper
import app.download.model.Consumer
import app.download.model.Outcome
import app.text.helper.TextBuildHelper

/**
 * Shows the loaded fragment in the container, or hides the progress view
 * and shows the outcome's message when no fragment was loaded.
 */
class FragmentContentConsumer<T>(private val presenter: TabContainerFragment) : Consumer<T> {
    override fun accept(item: T) {
        val outcome = item as Outcome<*>
        // A null value, or an Outcome without a fragment, selects the message branch below.
        val fragment = outcome.value as Fragment?
        if (fragment != null) {
            val binding = (presenter.binding as TabContainerBinding)
            TextBuildHelper.setLayoutVisibilityFromBytes(byteArrayOf(), 223, binding.containerLayout, 8)
            // The fragment goes under the content container's view id with an empty tag.
            FragmentHelper.addFragment(
                presenter.childFragmentManager,
                fragment,
                (presenter.binding as TabContainerBinding).contentContainer.id,
                ""
            )
        } else {
            presenter.setupContainerLayout()
            val binding = (presenter.binding as TabContainerBinding)
            binding.progressView.visibility = View.GONE
            val binding2 = (presenter.binding as TabContainerBinding)
            // A null message becomes empty text, so any earlier message is cleared.
            binding2.messageText.text = outcome.message ?: ""
        }
    }
}
