/*
 * Runs a cool-down scene: a Lottie animation with a live progress number, a highlighted tip line
 * and a toolbar titled from the scene config. Two view models are scoped to the activity:
 * CoolDownViewModel supplies progress and task data, and ScenesViewModel (mModel) plays
 * animations, runs tasks and reports ad state. bindTitle hides the number and plays the intro
 * only, while bindContent shows it, attaches a TaskFragment and plays the scene animation.
 * observeAnimation loops the animation while the task runs and plays it once when conf reaches of
 * - 1, so with of = 5 that happens from conf = 4 on.
 */
package app.scenes.cooldown

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.diagnostics.FragmentHelper
import app.download.model.Consumer
import app.junk.select.ad.ScenesViewModel
import app.junk.select.ad.CoolDownViewModelFactory as ScenesViewModelFactory
import app.scenes.R
import app.scenes.databinding.CoolDownBinding
import app.task.scenes.TaskFragment
import app.text.helper.TextBuildHelper
import app.ui.base.binding.CommonViewModel
import com.vellafen.sceneslib.ui.LottieFragment

class CoolDownFragment : LottieFragment() {
    /**
     * Receives each flag passed to notifyVisibility; while null the flags are dropped.
     */
    var mResultCallback: Consumer<Boolean>? = null

    /**
     * Created lazily on first use and tied to the activity, so it outlives this fragment's view
     * and is the same instance for any other requester using that activity.
     */
    val activityViewModel: CoolDownViewModel by lazy {
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(CoolDownViewModel::class.java)
    }
    override fun getLayoutId(): Int = R.layout.scenes_fragment_cool_down
    override fun getViewModel(): CommonViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    val binding: CoolDownBinding
        get() = mBinding as CoolDownBinding

    override fun initData() {
        super.initData()

    }

    override fun initObserver() {
        super.initObserver()
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed; each value is
        // shown in string form, e.g. 42 becomes "42".
        activityViewModel.progress.observe(viewLifecycleOwner) {
            val digits = it
            binding.text.text = "$digits"
        }
    }

    override fun initView() {
        val spannableString = TextBuildHelper.buildHighlightText(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 151),
            arrayOf(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 200)),
            Color.parseColor(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 106))
        )
        binding.tipLayout.tipText.text = spannableString
        val model: ScenesViewModel = mModel as ScenesViewModel
        // Observed with the fragment itself as owner, not the view lifecycle, so it keeps
        // delivering for as long as the fragment lives.
        model.adLoadedState.observe(this, VisibilityObserver<Any?>(this))
        binding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        // The cast holds only because getViewModel returns a ScenesViewModel.
        val toolbarTxt = (mModel as ScenesViewModel).sceneConfig.title
        binding.toolbarLayout.toolbar.apply {
            title = toolbarTxt
            navigationIcon = null
        }
    }

    // 进场
    override fun observeAnimation(callback: Consumer<Boolean>){
        (mModel as ScenesViewModel).playLoopAnimation(binding.lottieView, callback)
        (mModel as ScenesViewModel).runTask(activityViewModel.getTaskData()) { of, conf, result ->
            if (conf >= of - 1) {
                (mModel as ScenesViewModel).playAnimationOnce(binding.lottieView, callback)
            }
        }
    }


    override fun notifyVisibility(z: Boolean) {
        mResultCallback?.accept(z)
    }

    // 直接去动画
    override fun bindTitle(callback: Consumer<Boolean>) {
        // Hides the progress number because this path plays no progress animation.
        binding.text.visibility = android.view.View.GONE
        (mModel as ScenesViewModel).playIntroAnimation(binding.lottieView, callback)
    }

    // 进度动画+任务页+去动画
    override fun bindContent(callback: Consumer<Boolean>) {
        binding.text.visibility = android.view.View.VISIBLE
        activityViewModel.getTaskData()
        // Puts the task screen into task_layout using the child manager, so it is nested inside
        // this fragment, with an empty tag.
        FragmentHelper.addFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).playSceneAnimation(binding.lottieView, callback)
    }

    companion object {
        init {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 116)
        }
    }

}
