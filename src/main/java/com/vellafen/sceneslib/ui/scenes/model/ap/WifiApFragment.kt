/*
 * Runs the hotspot-sharing scene: the fragment checks, when attached, whether the app may write
 * system settings, then runs a chain of waiting steps while a Lottie animation loops. onAttach
 * records that state in the busy value of the activity-scoped WifiApViewModel. When the permission
 * is missing, it also keeps a pending task and a result launcher. observeAnimation hands four
 * blocks to awaitWithCallback with one StepRunner: an optional permission dialog, running the
 * pending task and waiting on busy, filling and showing the list, and a final resume. runSteps is
 * then started in the lifecycle scope.
 */
package com.vellafen.sceneslib.ui.scenes.model.ap

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.kit.base.ext.fragment.awaitWithCallback
import com.app.kit.base.ext.fragment.showToast
import com.drakeet.multitype.MultiTypeAdapter
import app.device.TextSpans
import app.base.core.lib.common.resource.Resource
import com.dn.vi.app.base.helper.StepRunner
import app.ui.base.binding.BaseBindingActivity
import app.framework.base.core.di.global.baseAppComponent
import app.download.model.Consumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding
import app.model.TypedItem
import app.scenes.model.ap.ApStatusObserver
import app.scenes.model.ap.CoolDownObserver
import app.scenes.model.ap.WifiApHolder
import app.scenes.model.ap.WriteSettingsObserver
import app.scenes.model.ap.GalleryItem
import app.scenes.model.ap.RequirePermissionDialog
import app.scenes.model.ap.WifiApViewModel
import com.vellafen.sceneslib.ui.LottieFragment
import app.cleanup.ui.adapter.SecurityCheckAdapter
import app.junk.select.ad.ScenesViewModel
import app.junk.select.ad.CoolDownViewModelFactory
import app.ui.base.binding.CommonViewModel
import com.secure.text.codec.runtime.StringDecoder
import kotlinx.coroutines.launch
import o0Ooo000.o0oo0oo.o0oo0oo.o0OooOoo.oo00000o
import oO0Oo0Oo.OooOO0o.o0oo0oo
import kotlin.coroutines.resume

class WifiApFragment : LottieFragment() {

    /**
     * Gives code outside the fragment access to the private activity model and to the binding cast
     * to its concrete type.
     */
    companion object {
        init {
            o0oo0oo.oOo0o0O0(byteArrayOf(), 58)
        }

        /** The hotspot model of [fragment]'s activity. */
        fun getViewModelOf(fragment: WifiApFragment): WifiApViewModel = fragment.activityViewModel

        /** [fragment]'s binding. */
        fun getBindingOf(fragment: WifiApFragment): ScenesLayoutApShareBinding =
            fragment.mBinding as ScenesLayoutApShareBinding
    }

    /**
     * The model is scoped to the activity, so other screens of the same activity share its busy,
     * apList and pendingTask. It needs an attached activity; onAttach first reads it after
     * super.onAttach.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }

    /**
     * Renders every TypedItem with SecurityCheckAdapter; it is attached to the list in the third
     * step of observeAnimation.
     */
    val adapter by lazy {
        MultiTypeAdapter().also {
            it.register(TypedItem::class, SecurityCheckAdapter())
        }
    }


    /**
     * Receives the flag passed to notifyVisibility; while it is null those calls do nothing.
     */
    var result: Consumer<Boolean>? = null


    /**
     * Holds the pending write-settings task only when the API is 23 or higher and the permission
     * is missing; otherwise it is null. The first pipeline step branches on it.
     */
    private var wtServer: Any? = null

    override fun getLayoutId(): Int {
        return R.layout.scenes_layout_ap_share
    }

    /**
     * mModel is later cast to ScenesViewModel, so this must keep returning that type.
     */
    override fun getViewModel(): CommonViewModel {
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val sceneDesc: SpannableString =
            TextSpans.highlightColor(
                StringDecoder.decode(byteArrayOf(), 140),
                arrayOf(),
                Color.parseColor(o0oo0oo.oOo0o0O0(byteArrayOf(), 170))
            )
        (mBinding as ScenesLayoutApShareBinding).descLayout.descText.text = sceneDesc
        // Subscribes with an empty observer, tied to this fragment's lifecycle.
        activityViewModel.apList.observe(this) { }
        (mBinding as ScenesLayoutApShareBinding).toolbar.title = (mModel as ScenesViewModel).sceneConfig.title
        (mBinding as ScenesLayoutApShareBinding).toolbar.setNavigationOnClickListener {
            (activity as? BaseBindingActivity<*, *>)?.onBackPressed()
        }
    }

    /**
     * The loop animation starts at once, while the permission and list steps below run.
     */
    override fun observeAnimation(callback: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playLoopAnimation((mBinding as ScenesLayoutApShareBinding).lottie, callback)

        val pipeline = StepRunner(null)
        // Shows a toast and reports false to the animation callback.
        pipeline.onStart = Runnable {
            showToast(StringDecoder.decode(byteArrayOf(), 171))
            callback.accept(false)
        }
        // Replaces the loop with a single play, passing the same callback.
        pipeline.onFinish = Runnable {
            (mModel as ScenesViewModel).playAnimationOnce((mBinding as ScenesLayoutApShareBinding).lottie, callback)
        }

        //获取权限
        awaitWithCallback(pipeline) { continuation ->
            if (wtServer == null) {
                // No permission is pending, so the step finishes immediately.
                continuation.resume(true)
            } else {
                // The step stays suspended until the dialog delivers a result; that result is
                // ignored, and the step always resumes with true.
                RequirePermissionDialog().also {
                    it.arguments = Bundle()
                }.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 17))
                    .map { it }
                    .oo00000o { continuation.resume(true) }
            }
        }

        //等待系统设置权限结果
        awaitWithCallback(pipeline) { continuation ->
            activityViewModel.pendingTask?.run()
            // WriteSettingsObserver holds the continuation, so this step ends only when busy
            // changes in a way that observer accepts. busy is set to a success value in onAttach
            // when the permission is already present.
            activityViewModel.busy.observe(this, WriteSettingsObserver(WifiApHolder(this), continuation))
        }

        // The scene result is reported as true before the list is built, and three fixed labelled
        // entries are published as a success.
        awaitWithCallback(pipeline) { continuation ->
            (mModel as ScenesViewModel).currentScene.resultCallback?.invoke(true)
            activityViewModel.apList.value = Resource.Success(
                listOf(
                    TypedItem(0, 0, label = StringDecoder.decode(byteArrayOf(), 204), weight = 0),
                    TypedItem(0, 0, label = StringDecoder.decode(byteArrayOf(), 77), weight = 0),
                    TypedItem(0, 0, label = StringDecoder.decode(byteArrayOf(), 5), weight = 0)
                )
            )

            val recyclerView = (mBinding as ScenesLayoutApShareBinding).recyclerView
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            //关闭条目变化动画
            var animator = DefaultItemAnimator()
            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is DefaultItemAnimator) {
                animator = itemAnimator
            } else {
                recyclerView.itemAnimator = animator
            }
            animator.supportsChangeAnimations = false
            // Clearing the animator removes all item animations, including the change animations
            // switched off just above.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            // The observer is registered after the value is set, so LiveData delivers the three
            // entries to it straight away.
            activityViewModel.apList.observe(this, CoolDownObserver(WifiApHolder(this)))

            continuation.resume(true)
        }

        //运行
        awaitWithCallback(pipeline) { continuation ->
            lifecycleScope.launch {
                // The final resume is posted through a coroutine rather than made inline.
                continuation.resume(true)
            }
        }

        //开启协程运行
        lifecycleScope.launch {
            // Starts the blocks given to the pipeline; it is tied to the fragment's lifecycle.
            pipeline.runSteps()
        }
    }

    override fun notifyVisibility(server: Boolean) {
        result?.accept(server)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)


        // busy stays in progress until the permission state is known below.
        activityViewModel.busy.value = Resource.Progress(false)
        // Settings.System.canWrite exists only from API 23, so older devices are treated as
        // already allowed.
        wtServer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val application = baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {//用于检测是否可设置系统配置
                // registerForActivityResult must be called before the fragment is created, and
                // onAttach meets that rule; ApStatusObserver receives the settings-screen result.
                val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ApStatusObserver(activityViewModel))

                GalleryItem(
                    application, launcher
                ).also {
                    // Stored so that the second pipeline step can run it.
                    activityViewModel.pendingTask = it
                }
            } else {
                activityViewModel.busy.value = Resource.Success(true)
                null
            }
        } else {
            activityViewModel.busy.value = Resource.Success(true)
            null
        }


    }


    /**
     * Plays the intro animation and reports through the callback.
     */
    override fun bindTitle(callback: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playIntroAnimation((mBinding as ScenesLayoutApShareBinding).lottie, callback)
    }

    /**
     * Plays the main scene animation, with the same callback contract as bindTitle.
     */
    override fun bindContent(callback: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playSceneAnimation((mBinding as ScenesLayoutApShareBinding).lottie, callback)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
