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
import com.app.base.util.AppHolder
import app.diagnostics.FragmentHelper
import app.permission2.RouterNavigator
import com.app.common.util.onClick
import com.app.home.main.R
import com.app.home.main.databinding.wifi_fragment_home
import com.app.home.main.ui.SceneItemCallback
import app.scene.ui.ScenesFragment
import com.app.home.main.ui.ScenesModelFactory
import com.app.home.main.ui.TopItemCallback
import app.scene.ui.WifiHeaderFragment
import app.scene.ui.ButtonClick
import app.menu.adapter.HomeMenuAdapter
import com.app.home.main.ui.binder.SceneBinder
import app.cleanup.ui.adapter.HomeFooterAdapter
import com.app.module.cleanup.tool.torch.viewmodel.AdsDispatcher
import com.app.module.cleanup.tool.torch.viewmodel.TorchViewModel
import com.app.module.cleanup.tool.torch.viewmodel.TorchViewModelFactory
import app.model.EmptyMarker
import app.model.SceneParcel
import app.model.VersionInfo
import app.wifi.connect2.WifiScanViewModel
import app.wifi.connect2.WifiViewModelFactory

@Route(path = "/d_wi/fragment/home")
class HomeFragment : BaseBindingFragment() {
    private val scenesModel: ScenesFragment by lazy {
        ViewModelProvider(requireActivity(), ScenesModelFactory())[ScenesFragment::class.java]
    }
    private val torchModel: TorchViewModel by lazy {
        ViewModelProvider(requireActivity(), TorchViewModelFactory())[TorchViewModel::class.java]
    }

    private val topAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(VersionInfo::class, ButtonClick(TopItemCallback(this@HomeFragment, this)))
        }
    }
    private val secondaryAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SceneParcel::class, SceneBinder(SceneItemCallback(this@HomeFragment, this)))
        }
    }
    private val menuAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(EmptyMarker::class, HomeMenuAdapter(requireActivity()))
        }
    }
    private val integerAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Integer::class, HomeFooterAdapter())
        }
    }

    override fun initData() {
    }


    override fun getViewModel(): CommonViewModel {
        return ViewModelProvider(requireActivity(), WifiViewModelFactory())[WifiScanViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_home
    }

    override fun initObserver() {
        super.initObserver()

        val rootView: FrameLayout = (mBinding as wifi_fragment_home).headerContainer
        FragmentHelper.addFragment(childFragmentManager, WifiHeaderFragment(), rootView.id, "")

        scenesModel.homeData.observe(viewLifecycleOwner) {
            val recycler = (mBinding as wifi_fragment_home).topRecycler
            if (recycler.getAdapter() == null) {
                recycler.adapter = (topAdapter)
            }
            topAdapter.items = (mutableListOf<Any>().apply {
                it.topItems?.let { list -> addAll(list) }
            })
            topAdapter.notifyDataSetChanged()

            val trecyclerView: RecyclerView = (mBinding as wifi_fragment_home).secondaryRecycler
            if (trecyclerView.getAdapter() == null) {
                trecyclerView.adapter = (secondaryAdapter)
            }
            secondaryAdapter.items = (mutableListOf<Any>().apply {
                it.secondaryItems?.let { list -> addAll(list) }
            })
            secondaryAdapter.notifyDataSetChanged()

            val recyclerView: RecyclerView = (mBinding as wifi_fragment_home).footerRecycler
            if (recyclerView.getAdapter() == null) {
                recyclerView.adapter = (integerAdapter)
            }
            integerAdapter.items = (mutableListOf<Any>().apply {
                add(it.footerValue)
            })
            integerAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        (mBinding as wifi_fragment_home).toolbarLayout.backgroundView.setBackgroundResource(android.R.color.transparent)

        val toolbar = (mBinding as wifi_fragment_home).toolbarLayout.toolbar
        toolbar.navigationIcon = null
        toolbar.setTitleTextColor(Color.parseColor(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 228)))
        toolbar.title = AppHolder.getContext().getText(R.string.app_name)

        (mBinding as wifi_fragment_home).actionButton.onClick {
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
                    return if (secondaryAdapter.items[position] is SceneParcel) 1 else 3
                }
            }
        }

        val recyclerView3: RecyclerView = (mBinding as wifi_fragment_home).footerRecycler
        recyclerView3.layoutManager = LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdsDispatcher.release()
    }

    companion object {
    }
}
