/*
 * Shows a two-column grid of tool entries taken from a view model shared with the host activity,
 * and switches the torch off when the fragment stops or loses its view. The view model's toolsData
 * feeds the observer, which attaches the adapter if the list has none, copies the emitted items
 * into a fresh list and redraws. The lazily built adapter shows each ExpiringItem through
 * ToolMenuAdapter, whose clicks go to a ToolBinder holding this fragment and the adapter.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.logging4.Logs
import app.module.base.AppHolder
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.scene.lib.R
import app.scene.lib.databinding.FragmentToolsBinding
import app.scene.lib.ui.scenes.model.tools.ToolBinder
import app.tools.ToolsViewModel
import app.scene.lib.ui.scenes.model.tools.ToolsViewModelFactory
import app.tools.menu.ToolMenuAdapter
import app.cache.item.model.ExpiringItem
import app.cache.item.model.ItemList
import app.camera.cameraManager
import app.camera.torchOn
import app.camera.turnOff
import app.text.helper.TextBuildHelper
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.MultiTypeAdapter
import app.util.text.codec.strings.TextCipher
import com.alibaba.android.arouter.facade.annotation.Route
import shared.strings.ByteStringDecoder

/**
 * ARouter registers this fragment under this path, so it can be created by path lookup.
 */
@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {
    companion object {
        const val index = 0

        init {
            // Decoded once at class load; the result is not kept.
            ByteStringDecoder.decodeText(byteArrayOf(), 23)
        }
    }

    override fun getLayoutId(): Int = R.layout.cleanupx_fragment_tools

    /**
     * Built once per fragment instance, so the same adapter is reused when the view is recreated.
     */
    val adapter by lazy {
        MultiTypeAdapter().apply typeAdapter@{
            register(ExpiringItem::class.java, ToolMenuAdapter().apply {
                itemClickListener = ToolBinder(this@ToolsFragment, this@typeAdapter)
            })
        }
    }

    /**
     * Scoping to requireActivity() returns the same ToolsViewModel for the whole activity; it
     * throws if the fragment is detached.
     */
    override fun getViewModel(): CommonViewModel {
        return ViewModelProvider(requireActivity(), ToolsViewModelFactory()).get(ToolsViewModel::class.java)
    }

    override fun initData() {
        Logs.logInfo(ByteStringDecoder.decodeText(byteArrayOf(), 251), TextCipher.decode(byteArrayOf(), 211) + this)
    }

    override fun initObserver() {
        super.initObserver()

        Logs.logInfo(TextCipher.decode(byteArrayOf(), 167), ByteStringDecoder.decodeText(byteArrayOf(), 122) + this)


        (mModel as ToolsViewModel).toolsData.observe(viewLifecycleOwner) {
            // Throws ClassCastException if the LiveData emits anything other than an ItemList.
            val itemList = it as ItemList
            // Attach the adapter only while the list has none yet.
            if (TextBuildHelper.adapterOf(byteArrayOf(), 66, (mBinding as FragmentToolsBinding).toolList) == null) {
                (mBinding as FragmentToolsBinding).toolList.adapter = adapter
            }


            // A new list is built on each emission; null items give an empty list, so the grid
            // shows zero tiles.
            val data = ArrayList<ExpiringItem>()
            itemList.items?.apply {
                data.addAll(this)
            }

            adapter.items = data
            // Every row is rebound because no diff is computed.
            adapter.notifyDataSetChanged()

        }
    }


    override fun initView() {
        Logs.logInfo(ByteStringDecoder.decodeText(byteArrayOf(), 218), TextCipher.decode(byteArrayOf(), 152) + this)

        torchOn = false
        // The camera service comes from the application context and is kept in the shared
        // cameraManager, beside torchOn.
        cameraManager =
            AppHolder.getContext().getSystemService(ByteStringDecoder.decodeText(byteArrayOf(), 35)) as CameraManager
        torchOn = false


        (mBinding as FragmentToolsBinding).apply {
            // Color.parseColor throws IllegalArgumentException if the string is not a valid
            // colour.
            titleBar.titleRoot.setBackgroundColor(
                Color.parseColor(ByteStringDecoder.decodeText(byteArrayOf(), 72))
            )
            titleBar.toolbar.apply {
                title = ByteStringDecoder.decodeText(byteArrayOf(), 225)
                setNavigationOnClickListener {
                    // Does nothing if the fragment is no longer attached to an activity.
                    activity?.onBackPressed()
                }
            }

            (mBinding as FragmentToolsBinding).toolList.layoutManager =
                GridLayoutManager(
                    this@ToolsFragment.context,
                    2
                )

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Switches the torch off and rebinds every row once the view is gone.
        turnOff()
        adapter.notifyDataSetChanged()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Same cleanup on stop, so leaving the screen switches the torch off.
        turnOff()
        adapter.notifyDataSetChanged()

    }


}
