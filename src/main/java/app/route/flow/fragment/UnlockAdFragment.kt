/*
 * A fragment that fills a plain FrameLayout with the ad of the slot passed in its arguments and
 * forwards each reported status to statusConsumer. Factory.newInstance puts the slot in the
 * arguments bundle and sets the consumer.
 */
package app.route.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ad.loader.AppInfoHelper
import app.download.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** A flow's unlock page that shows the ad of its slot and hands each status of it to its consumer. */
class UnlockAdFragment : Fragment() {
    /**
     * A plain field, not kept in the arguments, so it lasts only as long as this instance.
     * Statuses that arrive while it is null are dropped.
     */
    var statusConsumer: Consumer<AdStatus>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a slot argument no ad is loaded.
        val slot = arguments?.getString(KEY_SLOT) ?: return
        AppInfoHelper.instance.loadAdIntoView(slot, view as ViewGroup, viewLifecycleOwner, Consumer { statusConsumer?.accept(it.status) })
    }

    class Factory {
        fun newInstance(slot: String, consumer: Consumer<AdStatus>): UnlockAdFragment = UnlockAdFragment().apply {
            arguments = Bundle().apply { putString(KEY_SLOT, slot) }
            statusConsumer = consumer
        }
    }

    companion object {
        private val KEY_SLOT = UnlockAdFragment::class.java.name + ".slot"

        @JvmField
        val FACTORY = Factory()
    }
}
