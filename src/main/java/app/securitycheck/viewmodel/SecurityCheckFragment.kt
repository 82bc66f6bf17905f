/*
 * Runs a security-check scene screen. It shows progress and attempt-count text from a
 * fragment-scoped SecurityCheckViewModel, and drives Lottie animations through an activity-scoped
 * ScenesViewModel. bindTitle writes a description built from the attempt count and then plays the
 * intro animation. bindContent attaches a TaskFragment and then plays the scene animation.
 * observeAnimation loops an animation while tasks run and plays a final animation once after the
 * last task, and each step passes its callback on to the animation call.
 */
package app.securitycheck.viewmodel

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.download.model.Consumer
import app.download.model.TriConsumer
import app.ui.base.binding.CommonViewModel
import app.device.TextSpans
import app.diagnostics.FragmentHelper
import app.scenes.lib.R
import app.scenes.lib.databinding.SecurityCheckBinding
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.task.scenes.TaskFragment
import app.text.helper.TextBuildHelper
import app.util.text.codec.StringDecoder
import com.vellafen.sceneslib.ui.LottieFragment
import java.util.Locale
import support.codec.ByteStringDecoder

class SecurityCheckFragment : LottieFragment() {
    /**
     * Scoped to this fragment, so its state is not shared with the activity; it is created on
     * first access.
     */
    val sharedViewModel: SecurityCheckViewModel by lazy {
        ViewModelProvider(this, SecurityCheckViewModelFactory()).get(SecurityCheckViewModel::class.java)
    }
    /**
     * Scoped to the activity, so every call returns the same ScenesViewModel from the activity's
     * store, shared with other fragments of that activity.
     */
    override fun getViewModel(): CommonViewModel {
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    }
    
    var resultCallback: Consumer<Boolean>? = null
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_security_check
    }

    override fun initData() {
        super.initData()

    }

    override fun initObserver() {
        super.initObserver()
        // The progress value is formatted with the default locale and a percent sign is appended;
        // only the formatted part, not the sign, is size-highlighted at 36.
        sharedViewModel.progress.observe(viewLifecycleOwner) {
            val textContent = String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 129), it
            )

            (mBinding as SecurityCheckBinding).progressText.text = TextSpans.highlightSize(
                "$textContent%",
                arrayOf(textContent),
                36
            )
        }
        // Rebuilt on every change: decoded prefix, then the count, then a decoded suffix.
        sharedViewModel.attemptCount.observe(viewLifecycleOwner) {
            val countView = (mBinding as SecurityCheckBinding).countText
            countView.text = TextBuildHelper.createBuilder(byteArrayOf(), 21, countView)
                .append(ByteStringDecoder.decode(byteArrayOf(), 50))
                .append(it)
                .append(StringDecoder.decode(byteArrayOf(), 132))
                .toString()

        }
    }

    /**
     * The ad-loaded observer uses the fragment itself as lifecycle owner, not viewLifecycleOwner,
     * so it stays registered until the fragment is destroyed.
     */
    override fun initView() {
        (mBinding as SecurityCheckBinding).summaryLayout.summaryText.text = TextSpans.highlightColor(
            StringDecoder.decode(byteArrayOf(), 13),
            arrayOf(),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 214))
        )
        (mModel as ScenesViewModel).adLoadedState.observe(this, VisibilityObserver(this))
        // The toolbar gets a transparent background, takes its title from the shared sceneConfig,
        // and has no navigation icon.
        with((mBinding as SecurityCheckBinding).toolbarLayout) {
            toolbarContainer.setBackgroundResource(android.R.color.transparent)
            toolbar.title = (mModel as ScenesViewModel).sceneConfig.title
            toolbar.navigationIcon = null
        }
    }

    override fun bindTitle(callback: Consumer<Boolean>) {

        // Falls back to 0 before attemptCount has a value; the description must be set on the
        // shared sceneConfig before the intro animation plays.
        val count = sharedViewModel.attemptCount.value ?: 0
        val builder = StringBuilder()
        TextBuildHelper.appendNumber(byteArrayOf(), 213, builder, count)
        (mModel as ScenesViewModel).sceneConfig.description =
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 56)).toString()
        (mModel as ScenesViewModel).playIntroAnimation((mBinding as SecurityCheckBinding).lottieView, callback)
    }

    override fun bindContent(callback: Consumer<Boolean>) {
        val taskData = sharedViewModel.getTaskData()
        // Adds the TaskFragment to the child manager inside task_layout, with an empty tag.
        FragmentHelper.addFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).playSceneAnimation((mBinding as SecurityCheckBinding).lottieView, callback)
    }

    /**
     * The check matches the last index, for example total 5 and current 4; with total 0 it already
     * matches at current 0.
     */
    override fun observeAnimation(callback: Consumer<Boolean>) {

        (mModel as ScenesViewModel).playLoopAnimation((mBinding as SecurityCheckBinding).lottieView, callback)
        (mModel as ScenesViewModel).runTask(sharedViewModel.getTaskData(), TriConsumer<Int, Int, Boolean> { total, current, _ ->
            // once the last task has run, the animation is played a single time to finish
            if (current >= total - 1) {
                (mModel as ScenesViewModel).playAnimationOnce((mBinding as SecurityCheckBinding).lottieView, callback)
            }
        })
    }

    override fun notifyVisibility(isInterrupt: Boolean) {
        // Passes the interrupt flag to the callback set by getInstance; does nothing if none was
        // set.
        resultCallback?.accept(isInterrupt)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun getInstance(callback: Consumer<Boolean>) = SecurityCheckFragment().apply { resultCallback = callback }

        /**
         * The cast throws if the fragment's binding is not a SecurityCheckBinding.
         */
        fun bindingOf(fragment: SecurityCheckFragment) = fragment.mBinding as SecurityCheckBinding

        init {
            StringDecoder.decode(byteArrayOf(), 98)
        }
    }
}
