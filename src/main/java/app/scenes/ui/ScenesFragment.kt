/*
 * Fills a scene screen from the current config item of a shared AdSplashViewModel the first time
 * the fragment becomes visible. It sets the title, whose styling depends on the placement id, plus
 * the icon, the content and up to two buttons. The finger guide is shown over the action button
 * either at once or through SceneLayoutListener after layout, and it is removed in onDestroyView.
 * Clicks on the two buttons go to separate listener objects that receive this fragment.
 */
package app.scenes.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.ad.lifecycle.AdsConfig
import app.download.model.TriConsumer
import ad.reward.internal.handlers.AdSplashViewModel
import app.page.databinding.ScenesBatteryBinding
import app.text.helper.TextBuildHelper
import app.support.text.codec.bytes.ByteStringDecoder
import com.tz.gg.zz.utils.FingerHelper
import oO0Oo0Oo.OooOO0o.o0oo0oo

class ScenesFragment : BaseBindingFragment() {
    /**
     * Set only by newInstance, so a fragment the system rebuilds through the no-argument
     * constructor has a null callback.
     */
    var callback: TriConsumer<Fragment, Boolean, Int>? = null
    /**
     * Holds the overlay that showFinger returns so that onDestroyView can remove it; it stays null
     * until the guide has been shown.
     */
    var fingerOverlay: View? = null

    /**
     * Scoped to the activity, so every fragment in that activity reads the same config.
     */
    val viewModel: AdSplashViewModel by lazy {
        ViewModelProvider(requireActivity())[AdSplashViewModel::class.java]
    }
    val fingerHelper: FingerHelper by lazy {
        FingerHelper(ByteStringDecoder.decode(byteArrayOf(), 149), ByteStringDecoder.decode(byteArrayOf(), 3), true, this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ScenesBatteryBinding.inflate(inflater, container, false, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // May pass null when the view is destroyed before the button finished its layout and the
        // guide was shown.
        fingerHelper.removeFinger(fingerOverlay)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val position = viewModel.config.currentItem().placementId
        val title = viewModel.config.currentItem().title
        // Placement 17 appends the update progress and a percent sign, and colours only the
        // appended part. For example, title "Level " with progress 40 gives "Level 40%", with the
        // span over "40%".
        if (position == 17) {
            val szReward = AdsConfig.updateState.value?.progress.toString()
            val s = "$title$szReward%"
            val span = SpannableString(s)
            span.setSpan(
                ForegroundColorSpan(Color.parseColor(o0oo0oo.oOo0o0O0(byteArrayOf(), 225))),
                title.length,
                s.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            (binding as ScenesBatteryBinding).tvTitle.text = span
        } else if (position == 23) {
            // Placement 23 joins a decoded prefix s with a tail that TextBuildHelper builds from a
            // builder already holding the title.
            val s = ByteStringDecoder.decode(byteArrayOf(), 132)
            val builder = StringBuilder()
            builder.append(title)
            val tail = TextBuildHelper.appendDecoded(byteArrayOf(), 251, builder)
            val span = SpannableString(TextBuildHelper.concat(s, tail))
            // Colours the characters at indices 1 and 2, so the joined text must be at least 3
            // characters long or setSpan throws.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor(o0oo0oo.oOo0o0O0(byteArrayOf(), 16))),
                1,
                3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Covers title.length + 1 characters starting right after s. For example, an s of 4
            // characters and a 6-character title give the range 4..11.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 70))),
                s.length,
                s.length + title.length + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            (binding as ScenesBatteryBinding).tvTitle.text = span
        } else {
            (binding as ScenesBatteryBinding).tvTitle.text = title
        }
        (binding as ScenesBatteryBinding).ivIcon.setImageResource(viewModel.config.iconRes())
        (binding as ScenesBatteryBinding).tvContent.text = viewModel.config.currentItem().content
        (binding as ScenesBatteryBinding).btnAction.text = viewModel.config.currentItem().buttonText
        // Null or empty text hides the second button completely instead of showing it without a
        // label.
        val secondButton = viewModel.config.currentItem().secondButtonText
        if (TextUtils.isEmpty(secondButton)) {
            (binding as ScenesBatteryBinding).btnSecond.visibility = View.GONE
        } else {
            (binding as ScenesBatteryBinding).btnSecond.visibility = View.VISIBLE
            (binding as ScenesBatteryBinding).btnSecond.text = secondButton
        }
        // The finger guide needs the action button's final position, so wait for its layout if necessary
        val view = (binding as ScenesBatteryBinding).btnAction
        // isLaidOut is false before the first layout, and isLayoutRequested is true while a new
        // layout is still pending; in either case the button's bounds may still change.
        if (!view.isLaidOut || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(SceneLayoutListener(this@ScenesFragment))
        } else {
            // The isVisible check keeps the overlay from being added while the fragment is hidden
            // or not added.
            if (isVisible) fingerOverlay =
                fingerHelper.showFinger(
                    (binding as ScenesBatteryBinding).clContainer,
                    (binding as ScenesBatteryBinding).btnAction,
                    size = 130f
                )
        }
        (binding as ScenesBatteryBinding).btnAction.setOnClickListener(
            ScenesPreOneClickListener(this)
        )
        (binding as ScenesBatteryBinding).btnSecond.setOnClickListener(
            ScenesPreTwoClickListener(this)
        )
    }

    companion object {
        /**
         * Sets the callback on the new instance before it is returned, so it is in place before
         * the fragment is shown.
         */
        fun newInstance(callback: TriConsumer<Fragment, Boolean, Int>): ScenesFragment {
            val fragment = ScenesFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
