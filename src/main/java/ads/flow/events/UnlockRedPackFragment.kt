/*
 * Builds a red-pack unlock page as two stacked frames, each filled with an ad loaded by its slot
 * name. newInstance stores both slot names in the arguments, onCreateView builds the frames, and
 * onViewCreated reads the names back. It then asks AppInfoHelper to load each ad into its own
 * frame, sending that ad's updates to its own handler.
 */
package ads.flow.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ad.loader.AppInfoHelper
import app.download.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * A flow's red-pack unlock page: its first page shows the ad of the first slot ([BackgroundStyleHandler] follows
 * it), the red pack the ad of the second ([EventLoggingDispatcher] closes the page when that ends).
 */
class UnlockRedPackFragment : Fragment() {
    /**
     * Starts as a no-op; RedPackFragmentFactory replaces it with one that advances the flow on
     * some statuses.
     */
    var statusCallback: Consumer<AdStatus> = Consumer { }
    /**
     * A no-op until something replaces it, so it can be called unset.
     */
    var fallbackCallback: Consumer<AdStatus> = Consumer { }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: Views

    class Views(val root: FrameLayout, val page1Layout: FrameLayout, val packLayout: FrameLayout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        rootView = Views(FrameLayout(context), FrameLayout(context), FrameLayout(context))
        /**
         * FrameLayout draws later children on top, so adding packLayout second puts the red pack
         * over the first page.
         */
        rootView.root.addView(rootView.page1Layout)
        rootView.root.addView(rootView.packLayout)
        return rootView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, as when newInstance was not used, no ad loads.
        val args = arguments ?: return
        val page1 = BackgroundStyleHandler<Any>(this)
        val pack = EventLoggingDispatcher<Any>(this)
        // Binding to viewLifecycleOwner keeps each load tied to this view, not to the fragment
        // instance; a missing slot is passed as an empty string.
        AppInfoHelper.instance.loadAdIntoView(args.getString(KEY_PAGE1).orEmpty(), rootView.page1Layout, viewLifecycleOwner, Consumer { page1.accept(it) })
        AppInfoHelper.instance.loadAdIntoView(args.getString(KEY_PACK).orEmpty(), rootView.packLayout, viewLifecycleOwner, Consumer { pack.accept(it) })
    }

    companion object {
        /**
         * Both keys are prefixed with the class name, so they cannot clash with other Bundle
         * entries.
         */
        private val KEY_PAGE1 = UnlockRedPackFragment::class.java.name + ".page1"
        private val KEY_PACK = UnlockRedPackFragment::class.java.name + ".pack"

        @JvmStatic
        fun newInstance(page1Slot: String, packSlot: String): UnlockRedPackFragment = UnlockRedPackFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PAGE1, page1Slot)
                putString(KEY_PACK, packSlot)
            }
        }

        @JvmStatic
        fun closeActivity(fragment: UnlockRedPackFragment) {
            // Does nothing when the fragment is detached and activity is null.
            fragment.activity?.finish()
        }
    }
}
