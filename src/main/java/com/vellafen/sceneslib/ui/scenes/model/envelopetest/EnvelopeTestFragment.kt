/*
 * Runs a scene that lists five items on a spinning-loader screen and drives each one through the
 * view model's `unlockRedPacket`, showing overall progress until it reaches 100. `bindContent`
 * seeds `taskQueue` and starts every item, and `initObserver` mirrors the queue into the list
 * adapter and the current `RedPacketScene`. It also shows `progress` as a percentage and calls
 * `onFinished` at 100. Tapping the status view of a pending item retries just that item, but only
 * while the network observer has set `request` to true. All view access goes through `bindingOf`,
 * which casts the base class's binding.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import app.envelopetest.observers.EnvelopeVisibilityObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.text.helper.TextBuildHelper
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.MenuCallbacks
import app.ui.base.binding.CommonViewModel
import app.download.model.Consumer
import com.vellafen.sceneslib.R
import app.network.receiver.NetworkData
import app.scenes.wifi.RedPacketScene
import app.model.PriorityItem
import com.vellafen.sceneslib.databinding.ScenesFragmentEnvelopeTestBinding
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import app.cleanup.ui.adapter.DelayAdapter
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.device.info.ProbeLog
import app.cache.debug.EventDispatcher

@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment() {
    /**
     * Fragment-scoped view model, created on first use of `envelopeViewModel`; it is separate from
     * the activity-scoped `ScenesViewModel` from `getViewModel`.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(EnvelopeTestViewModel::class.java)
    }
    val envelopeViewModel: EnvelopeTestViewModel
        get() = viewModelLazy.value

    /**
     * Invoked with true once progress reaches 100; stays unset unless a caller assigns it.
     */
    var onFinished: Consumer<Boolean>? = null

    var adapter: DelayAdapter? = null
    /**
     * Built on first access from the `taskQueue` observer, after construction, so
     * `itemClickListener` (declared below) is already initialized when read here. Also stores the
     * `DelayAdapter` in `adapter` so the `!!` below holds.
     */
    private val adapterLazy = lazy {
        DelayAdapter().apply {
            // 条目点击事件回调接口
            itemClickListener = this@EnvelopeTestFragment.itemClickListener
            this@EnvelopeTestFragment.adapter = this
        }
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(PriorityItem::class, adapter!!)
        return@lazy multiTypeAdapter
    }
    private val listAdapter: MultiTypeAdapter
        get() = adapterLazy.value

    private val itemClickListener = object : MenuCallbacks.ItemClickListener<PriorityItem> {
        override fun onItemClick(view: View, position: Int, item: PriorityItem) {
            // Acts only on the status view of items whose priority is negative; items seeded in
            // `bindContent` use -1.
            if (view.id == R.id.tv_status && item.priority < 0) {
                if (!envelopeViewModel.request) {
                    Toast.makeText(
                        requireContext(),
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 77),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // A null queue skips the retry. The list is copied so the view model works on
                    // a snapshot rather than the live value.
                    envelopeViewModel.taskQueue.value?.run {
                        val list = ArrayList(this)
                        val createRotateAnimation = createRotateAnimation()
                        createRotateAnimation.setAnimationListener(
                            EnvelopeAnimationListener(this@EnvelopeTestFragment)
                        )
                        bindingOf(this@EnvelopeTestFragment).ivLoading.setAnimation(
                            createRotateAnimation
                        )
                        // Narrows the run to this one item, compared with the full-list count set
                        // in `bindContent`, and restarts its timer.
                        envelopeViewModel.taskCount = 1
                        envelopeViewModel.startTime = System.currentTimeMillis()
                        envelopeViewModel.unlockRedPacket(list, position)
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.scenes_fragment_envelope_test

    override fun getViewModel(): CommonViewModel =
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory())
            .get(ScenesViewModel::class.java)


    override fun initObserver() {
        super.initObserver()
        // Any network type other than `NOT_CONNECTED` enables retries; disconnection disables them
        // and makes taps show a toast instead.
        NetworkData.INSTANCE.connectInfo.observe(viewLifecycleOwner, Observer<ConnectInfo> { o ->
            ProbeLog.logError(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 58),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 109) + o
            )

            envelopeViewModel.request =
                o.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
        })
        // 当task队列改变
        envelopeViewModel.taskQueue.observe(viewLifecycleOwner, Observer {
            // Assumes the base model is a `ScenesViewModel`; any other type throws
            // `ClassCastException`. A `RedPacketScene` receives each new list.
            val scene = (mModel as ScenesViewModel).currentScene
            if (scene is RedPacketScene) {
                scene.items = it
            }
            // The adapter is attached on the first queue emission, which also triggers the lazy
            // adapter creation.
            if (null == bindingOf(this).recyclerView.adapter) bindingOf(
                this
            ).recyclerView.adapter = listAdapter

            listAdapter.items = it
            // Rebinds every row, since the queue is replaced as a whole list.
            listAdapter.notifyDataSetChanged()
        })
        // 当task的比例改变
        envelopeViewModel.progress.observe(viewLifecycleOwner, Observer {
            val targetValue = it

            // For example, a value of 40 shows "40%" and the tip text.
            bindingOf(this).tvProgress.text = "$targetValue%"
            // Values of 100 or above stop the loader spin and report completion. Each later
            // emission at or above 100 repeats both steps.
            if (targetValue >= 100) {
                EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 167))
                bindingOf(this@EnvelopeTestFragment).ivLoading.animation.cancel()
                onFinished?.accept(true)
            } else {
                bindingOf(this).tvTip.text =
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 39)
            }
        })
    }

    /**
     * Styles the header, observes the ad-loaded state, sets up the vertical list, and replaces the
     * toolbar's background and navigation icon.
     */
    override fun initView() {
        bindingOf(this).headerLayout.tvTitle.setTextColor(Color.parseColor(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 222)))
        bindingOf(this).headerLayout.tvSubtitle.setTextColor(Color.parseColor(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 8)))
        // Builds a spannable title with the given fragment painted in the parsed color.
        val spannableString = TextBuildHelper.highlight(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 49),
            arrayOf(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 134)),
            Color.parseColor(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 222))
        )
        bindingOf(this).headerLayout.tvTitle.setText(spannableString)
        (mModel as ScenesViewModel).adLoadedState.observe(this, EnvelopeVisibilityObserver(this))

        bindingOf(this).recyclerView.layoutManager = LinearLayoutManager(bindingOf(this).recyclerView.context)
        bindingOf(this).toolbarLayout.viewBackground.setBackgroundResource(android.R.color.transparent)
        bindingOf(this).toolbarLayout.toolbar.apply {
            title = (mModel as ScenesViewModel).sceneConfig.title
            navigationIcon = null
        }
    }

    /**
     * One full turn around the view's center every 2000 ms, repeating with no end; `fillAfter`
     * keeps the final rotation once it stops.
     */
    private fun createRotateAnimation(): RotateAnimation {
        return RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 2000
            repeatCount = Animation.INFINITE
            fillAfter = true
            startOffset = 0
        }
    }


    /**
     * Each of the five items starts with priority -1 and `enabled = 1`. `setValue` is synchronous,
     * so active observers receive the list before the unlocks begin.
     */
    override fun bindContent(render: Consumer<Boolean>) {
        envelopeViewModel.run {

            val list = arrayListOf(
                PriorityItem(
                    R.drawable.scenes_ic_envelope_wx,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 167),
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 4), -1
                ).apply { enabled = 1 },
                PriorityItem(
                    R.drawable.scenes_ic_envelope_zfb,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 83),
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 196), -1
                ).apply { enabled = 1 },
                PriorityItem(
                    R.drawable.scenes_ic_envelope_qq,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 139),
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 177), -1
                ).apply { enabled = 1 },
                PriorityItem(
                    R.drawable.scenes_ic_envelope_dy,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 132),
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 138), -1
                ).apply { enabled = 1 },
                PriorityItem(
                    R.drawable.scenes_ic_envelope_ks,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 78),
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 184), -1
                ).apply { enabled = 1 },
            )

            taskQueue.setValue(list)

            val currentTimeMillis = System.currentTimeMillis()
            startTime = currentTimeMillis
            // Sets the count to 5 for the full run, and then starts an unlock for each index 0
            // through 4 on the same list.
            taskCount = list.size
            list.mapIndexed { index: Int, priorityItem: PriorityItem ->
                unlockRedPacket(list, index)
            }
        }
    }


    override fun notifyVisibility(show: Boolean) {

    }


    /**
     * Sets the loader animation and reports ready at once through `render`; the listener's
     * callbacks do nothing.
     */
    override fun bindTitle(render: Consumer<Boolean>) {
        val createRotateAnimation = createRotateAnimation()
        createRotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        bindingOf(this).ivLoading.setAnimation(createRotateAnimation)
        render.accept(true)
    }


    override fun observeAnimation(cb: Consumer<Boolean>) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Casts the base binding; this only works when `mBinding` was inflated from
         * `getLayoutId`'s layout.
         */
        fun bindingOf(fragment: EnvelopeTestFragment): ScenesFragmentEnvelopeTestBinding {
            return fragment.mBinding as ScenesFragmentEnvelopeTestBinding
        }
    }
}
