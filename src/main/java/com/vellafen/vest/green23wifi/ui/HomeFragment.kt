/*
 * Builds the Wi-Fi home screen. A header fragment sits on top, and below it are three
 * RecyclerViews filled from one activity-scoped model. initView sets the toolbar, the action
 * button and each list's layout manager. initObserver adds the header and subscribes to
 * sceneLiveData. Each emission attaches each list's MultiTypeAdapter if it has none, then replaces
 * its items and redraws it.
 */
package com.vellafen.vest.green23wifi.ui

import android.graphics.Color
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

import app.cache.debug.EventDispatcher
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import androidx.databinding.ViewDataBinding
import app.module.base.AppHolder
import app.diagnostics.FragmentHelper
import app.permission2.RouterNavigator
import app.wifi.common.ext.setThrottledClick
import com.app.home.main.R
import com.app.home.main.databinding.WifiFragmentHomeBinding as wifi_fragment_home
import app.scene.ui.ScenesFragment
import app.scene.ui.HomeViewModelFactory
import app.scene.ui.ItemClick
import app.scene.ui.ItemOwner
import app.scene.ui.WifiHeaderFragment
import app.scene.ui.ButtonClick
import app.menu.adapter.HomeMenuAdapter
import app.menu.adapter.HomeMenuAdapter2
import app.menu.adapter.TitleMenuAdapter
import app.cleanup.ui.adapter.HomeFooterAdapter
import app.camera.turnOff
import app.tools.ToolsViewModel as TorchViewModel
import app.scene.lib.ui.scenes.model.tools.ToolsViewModelFactory as TorchViewModelFactory
import app.model.EmptyMarker
import app.model.SceneParcel
import app.model.VersionInfo
import app.wifi.connect2.WifiScanViewModel
import app.wifi.connect2.WifiViewModelFactory

/**
 * ARouter registers this fragment under this path, so other modules can create it from the path
 * string without a compile-time reference.
 */
@Route(path = "/d_wi/fragment/home")
class HomeFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {
    /**
     * Scoped to the activity, so other fragments of the same activity that use this factory get
     * the same instance; first access must come after attach, since requireActivity throws before
     * that.
     */
    val scenesModel: ScenesFragment by lazy {
        ViewModelProvider(requireActivity(), HomeViewModelFactory())[ScenesFragment::class.java]
    }
    val torchModel: TorchViewModel by lazy {
        ViewModelProvider(requireActivity(), TorchViewModelFactory())[TorchViewModel::class.java]
    }

    /**
     * Inside apply, this is the adapter itself, so the click handler gets both this fragment,
     * through ItemOwner, and the adapter it serves.
     */
    private val topAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(VersionInfo::class, HomeMenuAdapter(ItemClick(ItemOwner(this@HomeFragment), this)))
        }
    }
    private val secondaryAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SceneParcel::class, HomeMenuAdapter2(ButtonClick(ItemOwner(this@HomeFragment), this)))
        }
    }
    private val menuAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(EmptyMarker::class, TitleMenuAdapter(requireActivity()))
        }
    }
    private val integerAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // Registered under the boxed Integer class because the footer item is a boxed Int, and
            // MultiTypeAdapter looks up binders by an item's runtime class; primitive int would
            // never match.
            register(Int::class.javaObjectType, HomeFooterAdapter())
        }
    }

    override fun initData() {
    }


    override fun getViewModel(): CommonViewModel {
        // The WifiScanViewModel is returned as the base CommonViewModel and, like the other
        // models, is shared at activity scope.
        return ViewModelProvider(requireActivity(), WifiViewModelFactory())[WifiScanViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_home
    }

    override fun initObserver() {
        super.initObserver()

        // The header fragment goes into headerContainer through the child manager, so it is tied
        // to this fragment's lifecycle.
        val rootView: FrameLayout = (mBinding as wifi_fragment_home).headerContainer
        FragmentHelper.addFragment(childFragmentManager, WifiHeaderFragment(), rootView.id, "")

        scenesModel.sceneLiveData.observe(viewLifecycleOwner) {
            val recycler = (mBinding as wifi_fragment_home).topRecycler
            // The adapter is attached only once; later emissions reuse it and just swap items.
            if (recycler.getAdapter() == null) {
                recycler.adapter = (topAdapter)
            }
            // Each emission builds a fresh list; a null topMenus gives an empty grid rather than
            // an error.
            topAdapter.items = (mutableListOf<Any>().apply {
                it.topMenus?.let { list -> addAll(list) }
            })
            topAdapter.notifyDataSetChanged()

            val trecyclerView: RecyclerView = (mBinding as wifi_fragment_home).secondaryRecycler
            if (trecyclerView.getAdapter() == null) {
                trecyclerView.adapter = (secondaryAdapter)
            }
            secondaryAdapter.items = (mutableListOf<Any>().apply {
                it.secondaryMenus?.let { list -> addAll(list) }
            })
            secondaryAdapter.notifyDataSetChanged()

            val recyclerView: RecyclerView = (mBinding as wifi_fragment_home).footerRecycler
            if (recyclerView.getAdapter() == null) {
                recyclerView.adapter = (integerAdapter)
            }
            // The footer always holds exactly one item, the current count.
            integerAdapter.items = (mutableListOf<Any>().apply {
                add(it.count)
            })
            integerAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        (mBinding as wifi_fragment_home).toolbarLayout.backgroundView.setBackgroundResource(android.R.color.transparent)

        val toolbar = (mBinding as wifi_fragment_home).toolbarLayout.toolbar
        // Clearing the navigation icon removes the toolbar's back arrow on this root screen.
        toolbar.navigationIcon = null
        // Color.parseColor throws IllegalArgumentException if the helper's string is not a colour
        // it can parse.
        toolbar.setTitleTextColor(Color.parseColor(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 228)))
        toolbar.title = AppHolder.getContext().getText(R.string.app_name)

        (mBinding as wifi_fragment_home).actionButton.setThrottledClick {
            // The click is first logged through EventDispatcher, then RouterNavigator opens the
            // route given by the helper.
            EventDispatcher.onEvent(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 115))
            RouterNavigator.navigate(
                requireActivity(),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 239)
            )
        }

        val recyclerView: RecyclerView = (mBinding as wifi_fragment_home).topRecycler
        recyclerView.layoutManager = GridLayoutManager(context, 4)

        val recyclerView2: RecyclerView = (mBinding as wifi_fragment_home).secondaryRecycler
        recyclerView2.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A SceneParcel takes one of three columns and any other item fills the row,
                    // so four SceneParcels lay out as 3 then 1.
                    return if (secondaryAdapter.items[position] is SceneParcel) 1 else 3
                }
            }
        }

        val recyclerView3: RecyclerView = (mBinding as wifi_fragment_home).footerRecycler
        recyclerView3.layoutManager = LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view is destroyed, turnOff is called so it does not outlive the screen.
        turnOff()
    }

    companion object {
        /**
         * JvmField makes this a plain static field for Java callers, without getter or setter.
         */
        @JvmField
        var isScanHome = false
    }
}
