/*
 * Shows a second guide around GuideHost2's target view after dismissing the current one. The
 * overlay covers the target, and a click on the highlighted target goes to NetworkTestViewModel.
 * The shown and dismissed callbacks share an animator holder and a job holder, so
 * GuideShowConsumer can publish both and ToastUtils can stop and cancel them.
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
import quavilor.guide.component.ImageComponent
import quavilor.helper.ShowDismissAdapter
import quavilor.helper.TargetClickAdapter

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

class BaseTab(val owner: GuideHost2) : () -> Unit {
    override fun invoke() {
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()
        // Empty until the shown callback sets it, which is why the dismiss side null-checks it.
        val jobRef = Ref.ObjectRef<Job?>()
        owner.guideManager.currentGuide?.dismiss()
        val manager = owner.guideManager
        val activity: FragmentActivity = owner.activity
        val targetView: View = owner.targetView
        val targetClickListener = NetworkTestViewModel(this)
        val onShown = GuideShowConsumer<Boolean>(this, animatorRef, jobRef)
        val onDismissed = ToastUtils<Boolean>(animatorRef, jobRef)
        val builder = Guide.Builder()
        builder.setTargetView(targetView)
        // Uses 0 where ActivityLauncher uses 178.
        builder.setAlpha(0)
        // 8dp converted to px
        val resources: Resources = AppComponent.baseAppComponent.application().resources
        // Same 8dp rounding as ActivityLauncher: a density of 3.0 gives 24.5, so 24px.
        builder.setHighlightCorner((HiddenCalls.displayMetrics(byteArrayOf(), 28,
            resources).density * 8.0f + 0.5f).toInt())
        val resources1: Resources = AppComponent.baseAppComponent.application().resources
        builder.setHighlightPadding((HiddenCalls.displayMetrics(byteArrayOf(), 28,
            resources1).density * 8.0f + 0.5f).toInt())
        builder.configuration.autoDismiss = false
        // Set to true here, unlike ActivityLauncher, which passes false.
        builder.setOverlayTarget(true)
        builder.setOnVisibilityChangedListener(ShowDismissAdapter(onShown, onDismissed))
        builder.setOnTargetClickListener(TargetClickAdapter(targetClickListener))
        builder.addComponent(ImageComponent(R.drawable.quavilor_img_guide_click_2))
        val guide = builder.create(activity)
        guide.show(activity)
        // Kept as the current guide so a later launch dismisses it first.
        manager.currentGuide = guide
    }
}
