/*
 * Shows one ad, loaded by the slot name in its arguments, inside the first child of a frame, with
 * a clickable image drawn over it.
 */
package ads.flow.fragments

import ad.group.entry.AdStatusObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ad.loader.AppInfoHelper
import app.download.model.Consumer
import com.tz.gg.appproxy.config.bean.FlowPath

/** A flow's unlock page: shows the video ad of its slot (argument [argumentKey]), reports its statuses to [listener]. */
class UnlockVideoFragment : Fragment() {
    var listener: AdStatusObserver? = null
    var flowPath: FlowPath? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.addView(FrameLayout(inflater.context))
        // Added second, so the image sits above the ad; its clicks go to ViewClickAction.
        root.addView(ImageView(inflater.context).apply { setOnClickListener(ViewClickAction(this@UnlockVideoFragment)) })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing loads without the slot argument.
        val slot = arguments?.getString(argumentKey) ?: return
        // Depends on onCreateView's layout, where child 0 is the ad frame.
        val adContainer = (view as ViewGroup).getChildAt(0) as ViewGroup
        // The listener is read on each update, so it may be set after loading starts; while it is
        // null, updates are dropped.
        AppInfoHelper.instance.loadAdIntoView(slot, adContainer, viewLifecycleOwner, Consumer { listener?.onChanged(it.status) })
    }

    /** Leaves the unlock page. */
    fun exitUnlock() {
        // Does nothing when the fragment is detached.
        activity?.finish()
    }

    companion object {
        @JvmField
        val argumentKey: String = UnlockVideoFragment::class.java.name + ".slot"
    }
}
