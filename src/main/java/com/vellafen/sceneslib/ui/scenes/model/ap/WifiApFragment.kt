package com.vellafen.sceneslib.ui.scenes.model.ap

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.kit.base.ext.fragment.awaitWithCallback
import com.app.kit.base.ext.fragment.showToast
import com.lib.core.app.base.adapter.BaseMultiAdapter
import app.text.helper.TextBuildHelper
import com.lib.core.app.base.data.state.Pending
import com.lib.core.app.base.data.state.Success
import com.lib.core.app.base.helper.StepRunner
import app.ui.base.binding.BaseBindingActivity
import com.lib.core.app.base.ui.baseAppComponent
import com.lib.core.app.base.widget.AnimatorCompat
import app.download.model.Consumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding
import app.model.TypedItem
import com.vellafen.sceneslib.ui.LottieFragment
import app.cleanup.ui.adapter.SecurityCheckAdapter
import app.junk.select.ad.ScenesViewModel
import com.vellafen.sceneslib.ui.scenes.ScenesViewModelFactory
import com.secure.text.codec.runtime.StringDecoder
import kotlinx.coroutines.launch
import o0Ooo000.o0oo0oo.o0oo0oo.o0OooOoo.oo00000o
import oO0Oo0Oo.OooOO0o.o0oo0oo
import oO0Oo0Oo.o0oo0oo.oo00O0oO.oo00000o.oOOoo0O0
import kotlin.coroutines.resume

class WifiApFragment : LottieFragment<ScenesLayoutApShareBinding, ScenesViewModel>() {

    companion object {
        init {
            o0oo0oo.oOo0o0O0(byteArrayOf(), 58)
        }
    }

    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }

    private val adapter by lazy {
        BaseMultiAdapter().also {
            it.register(TypedItem::class, SecurityCheckAdapter())
        }
    }


    var result: Consumer<Boolean>? = null


    private var wtServer: Any? = null

    override fun getLayoutId(): Int {
        return R.layout.scenes_layout_ap_share
    }

    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val sceneDesc: SpannableString =
            TextBuildHelper.highlight(
                StringDecoder.decode(byteArrayOf(), 140),
                arrayOf(),
                Color.parseColor(o0oo0oo.oOo0o0O0(byteArrayOf(), 170))
            )
        mBinding.descLayout.descText.text = sceneDesc
        mModel.apList.observe(this) { }
        mBinding.toolbar.title = mModel.getSceneConfig().label
        mBinding.toolbar.setNavigationOnClickListener {
            (activity as? BaseBindingActivity)?.navigateBack()
        }
    }

    override fun runningAnim(callback: Consumer<Boolean>) {
        mModel.bindAnimation(mBinding.lottie, callback)

        val pipeline = StepRunner(null)
        pipeline.onStart = Runnable {
            showToast(StringDecoder.decode(byteArrayOf(), 171))
            callback.accept(false)
        }
        pipeline.onFinish = Runnable {
            mModel.startOperation(mBinding.lottie, callback)
        }

        //获取权限
        awaitWithCallback(pipeline) { continuation ->
            if (wtServer == null) {
                continuation.resume(true)
            } else {
                RequirePermissionDialog().also {
                    it.arguments = Bundle()
                }.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 17))
                    .oOo00000 { it }
                    .oo00000o { continuation.resume(true) }
            }
        }

        //等待系统设置权限结果
        awaitWithCallback(pipeline) { continuation ->
            activityViewModel.permissionRequest?.run()
            activityViewModel.dispatchResult.observe(this) {
                if (it is Success<*>) {
                    continuation.resume(true)
                }
            }
        }

        awaitWithCallback(pipeline) { continuation ->
            mModel.getCurrentScene().resultCallback?.invoke(true)
            activityViewModel.checkItems.value = Success(
                listOf(
                    TypedItem(0, title = StringDecoder.decode(byteArrayOf(), 204)),
                    TypedItem(0, title = StringDecoder.decode(byteArrayOf(), 77)),
                    TypedItem(0, title = StringDecoder.decode(byteArrayOf(), 5))
                )
            )

            val recyclerView = mBinding.recyclerView
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            //关闭条目变化动画
            var animator = AnimatorCompat()
            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is AnimatorCompat) {
                animator = itemAnimator
            } else {
                recyclerView.itemAnimator = animator
            }
            animator.supportsChangeAnimations = false
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            activityViewModel.checkItems.observe(this) {
            }

            continuation.resume(true)
        }

        //运行
        awaitWithCallback(pipeline) { continuation ->
            scope.launch {
                continuation.resume(true)
            }
        }

        //开启协程运行
        scope.launch {
            pipeline.runSteps()
        }
    }

    override fun onResult(server: Boolean) {
        result?.accept(server)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)


        activityViewModel.dispatchResult.value = Pending(false)
        wtServer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val application = baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {//用于检测是否可设置系统配置
                val launcher = registerForActivityResult(oOOoo0O0()) { result ->
                    activityViewModel.onResult(result)
                }

                WriteSettingsObserver(
                    application, launcher
                ).also {
                    activityViewModel.permissionRequest = it
                }
            } else {
                activityViewModel.dispatchResult.value = Success(true)
                null
            }
        } else {
            activityViewModel.dispatchResult.value = Success(true)
            null
        }


    }


    override fun bindEnterAnimation(callback: Consumer<Boolean>) {
        mModel.playIntroAnimation(mBinding.lottie, callback)
    }

    override fun bindExitAnimation(callback: Consumer<Boolean>) {
        mModel.exitAnimation(mBinding.lottie, callback)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
