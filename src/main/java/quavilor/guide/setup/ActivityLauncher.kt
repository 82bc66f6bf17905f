/*
 * Builds and shows a highlight guide around GuideHost1's target view, after first dismissing any
 * guide the manager still holds. The listeners made here share the launcher and one animator
 * holder: AppInfoHelper fills the holder when the guide is shown, StopAnimationConsumer stops it
 * on dismissal, and the clickable component's DownloadProgressListener dismisses the guide.
 */
package quavilor.guide.setup

import android.content.res.Resources
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator

import app.cache.debug.AppComponent
import app.text.helper.TextBuildHelper as HiddenCalls
import quavilor.R
import quavilor.guide.component.ClickableComponent
import quavilor.guide.component.ImageComponent
import quavilor.helper.ShowHideAdapter
import quavilor.helper.TargetClickPairAdapter

import kotlin.jvm.internal.Ref

class ActivityLauncher(
    val owner: GuideHost1
) : () -> Unit {
    override fun invoke() {
        // Stays empty until the shown callback runs, so the dismissed callback must handle a null
        // animator.
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()
        //关闭子引导
        owner.guideManager.currentGuide?.dismiss()
        val manager = owner.guideManager
        val activity: FragmentActivity = owner.activity
        val targetView: View = owner.targetView
        val targetClickHandler = TargetClickHandler(this)
        val secondaryClickHandler = SecondaryClickHandler
        val closeClickListener = DownloadProgressListener(this)
        val onShown = AppInfoHelper<Boolean>(this, animatorRef)
        val onDismissed = StopAnimationConsumer<Boolean>(animatorRef)
        val builder = Guide.Builder()
        builder.setTargetView(targetView)
        builder.setAlpha(178)
        // 8dp converted to px
        val resources: Resources = AppComponent.baseAppComponent.application().resources
        // Converts 8dp to pixels, rounded to the nearest pixel: a density of 2.0 gives
        // 2.0*8+0.5=16.5, so 16px, and 1.5 gives 12.5, so 12px.
        builder.setHighlightCorner((HiddenCalls.displayMetrics(byteArrayOf(), 28,
            resources).density * 8.0f + 0.5f).toInt())
        val resources1: Resources = AppComponent.baseAppComponent.application().resources
        builder.setHighlightPadding((HiddenCalls.displayMetrics(byteArrayOf(), 28,
            resources1).density * 8.0f + 0.5f).toInt())
        // With autoDismiss off, the dismiss() calls in the shown code close the guide: the close
        // listener, or the dismiss at the start of the next launch.
        builder.configuration.autoDismiss = false
        builder.setOverlayTarget(false)
        builder.setOnVisibilityChangedListener(ShowHideAdapter(onShown, onDismissed))
        builder.setOnTargetClickListener(TargetClickPairAdapter(targetClickHandler, secondaryClickHandler))
        builder.addComponent(ImageComponent(R.drawable.quavilor_img_guide_click_1))
        builder.addComponent(ClickableComponent(closeClickListener))
        val guide = builder.create(activity)
        guide.show(activity)
        // Stored after show so the next launcher or the close listener can find and dismiss this
        // guide.
        manager.currentGuide = guide
    }

}
