/*
 * Shows the details of one Wi-Fi access point that is passed in through the fragment's arguments.
 * initData reads that access point, logs it and asks the activity-scoped view model to load its
 * details. initObserver puts each list the view model publishes into a multi-type adapter.
 * initView styles the toolbar and the connect button, and chooses the click action, by whether the
 * access point is hidden. initView reads detailArgs, so it must run after initData has set it.
 */
package com.vellafen.module.wifi.ui.detail

import android.os.Build
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base.binding.BaseBindingFragment
import com.core.base.util.ResUtil
import app.wifi.common.ext.setThrottledClick
import com.core.module.wifi.R
import com.core.module.wifi.databinding.WifiFragmentDetailBinding
import app.home.wifi.repo.model.WifiConfig as WifiDetailItem
import app.wifi.adapter.WifiDetailAdapter as WifiDetailItemBinder
import app.wifi.detail.viewmodel.WifiDetailViewModel
import app.wifi.detail.viewmodel.WifiDetailViewModelFactory
import com.core.module.wifi.util.WifiLog
import app.network.receiver.WifiApInfo
import com.core.runtime.codec.text.TextDecoder
import app.text.helper.TextBuildHelper
import com.drakeet.multitype.MultiTypeAdapter
import guard.codec.StringDecoder
import lib.ktx.android.view.setTextColorRes

/**
 * Registers this fragment with ARouter under this path so it can be opened by path.
 */
@Route(path = "/wifi/fragment/detail")
class WifiDetailFragment : BaseBindingFragment<WifiFragmentDetailBinding, WifiDetailViewModel>() {

    companion object {
        /**
         * JvmField makes this a static field on the fragment class for Java callers.
         */
        @JvmField
        val DEFAULT_FLAG = 0

        init {
            TextDecoder.decode(byteArrayOf(), 238)
        }
    }

    /**
     * Built on first use with one binder for WifiDetailItem, so the list is meant to hold only
     * that item type.
     */
    private val adapterLazy by lazy {
        MultiTypeAdapter().apply {
            register(WifiDetailItem::class, WifiDetailItemBinder())
        }
    }
    /**
     * Always returns the same lazy instance, so the observer fills the adapter that is attached to
     * the list.
     */
    private val adapter get() = adapterLazy

    override fun getLayoutId(): Int = R.layout.wifi_fragment_detail

    /**
     * Scoped to the activity, so the same view model instance is shared with anything else in that
     * activity that asks for it.
     */
    override fun getViewModel(): WifiDetailViewModel =
        ViewModelProvider(requireActivity(), WifiDetailViewModelFactory()).get(
            WifiDetailViewModel::class.java
        )

    private lateinit var detailArgs: WifiApInfo // 详情页

    override fun initData() {
        arguments?.apply {
            // The double-bang throws if the bundle holds no such parcelable, and leaves detailArgs
            // unset.
            detailArgs = getParcelable<WifiApInfo>(StringDecoder.decode(byteArrayOf(), 27))!!
            WifiLog.log(
                StringDecoder.decode(byteArrayOf(), 92),
                TextDecoder.decode(byteArrayOf(), 206) + detailArgs
            )
            // The result comes back asynchronously through detailsLiveData, which initObserver
            // watches.
            mModel.loadDetail(detailArgs)
        }
    }

    override fun initObserver() {
        super.initObserver()

        mModel.detailsLiveData.observe(this, Observer {
            val binding = mBinding
            // the adapter is looked up through a hidden method call
            if (TextBuildHelper.callMethod(byteArrayOf(), 83, binding.recyclerView) == null) {
                binding.recyclerView.adapter = adapter
            }
            adapter.items = it
            // Each emission replaces the whole list, so the adapter redraws every row.
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        // This call is made only on API 23 (M) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = requireActivity().window
            if (window != null) {
                TextBuildHelper.callMethodWithInt(byteArrayOf(), 138, window.decorView, 9216)
            }
        }
        //初始化状态栏
        mBinding.collapsingLayout.statusLayout.setBackgroundResource(R.color.white)
        mBinding.collapsingLayout.toolbar.title = TextDecoder.decode(byteArrayOf(), 245)
        //设置title文字颜色
        mBinding.collapsingLayout.toolbar.setTitleTextColor(
            ResourcesCompat.getColor(ResUtil.getResources(), R.color.OpenColorTextBlack, null)
        )
        mBinding.collapsingLayout.toolbar.navigationIcon = ResUtil.getResources().getDrawable(
            R.drawable.wifi_icon_back_black,
            null
        )
        mBinding.collapsingLayout.toolbar.setNavigationOnClickListener {
            // Only sets the flag; whatever observes finishFlag has to close the screen.
            mModel.finishFlag.setValue(true)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mBinding.connectButton.apply {
            // Hidden access points get the gray button and open a dialog on click; all others get
            // the green button and connect directly.
            if (detailArgs.hidden) {
                setBackgroundResource(R.drawable.wifi_shape_round_bg_gray)
                setText(StringDecoder.decode(byteArrayOf(), 213))
                setTextColorRes(R.color.base_text_black)
            } else {
                setBackgroundResource(R.drawable.scenes_shape_btn_green)
                setText(TextDecoder.decode(byteArrayOf(), 66))
                setTextColorRes(R.color.base_text_white)
            }
            setThrottledClick {
                if (detailArgs.hidden) {
                    mModel.openWifiDialog(requireActivity(), detailArgs)
                } else {
                    mModel.onConnectWifiClick(requireActivity(), detailArgs)
                }
            }
        }
    }

}
