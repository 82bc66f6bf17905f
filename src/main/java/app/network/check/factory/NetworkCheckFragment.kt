/*
 * Shows how many scenes a view model holds and offers an underlined link that opens another
 * screen, passing that scene list along. The view model is obtained at activity scope, so the list
 * it observes can be filled by other code sharing that activity. The count is redrawn on each list
 * change, and the link reads the current list only at click time.
 */
package app.network.check.factory

import android.graphics.Paint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.permission2.RouterNavigator
import app.base.common.ext.setThrottledClick
import app.client.scenes.LayoutRes
import app.client.scenes.databinding.ScenesFragmentLandingHeaderNetworkCheckBinding
import app.model.KeyValuePair

class NetworkCheckFragment : BaseBindingFragment<ScenesFragmentLandingHeaderNetworkCheckBinding, NetworkCheckViewModel>() {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int = LayoutRes.scenes_fragment_landing_header_network_check

    /**
     * Scoping the provider to the activity makes every fragment of that activity share this one
     * view model instance; the factory builds it on the first request.
     */
    override fun getViewModel(): NetworkCheckViewModel =
        ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)

    override fun initObserver() {
        super.initObserver()
        
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never written after teardown. A null list shows a count of 0; a list of three
        // entries shows 3.
        mModel.sceneList.observe(viewLifecycleOwner, object : Observer<List<KeyValuePair>> {
            override fun onChanged(value: List<KeyValuePair>) {
                // Shows how many scenes are currently loaded
                mBinding.tvSceneCount.text = oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o00o0o(byteArrayOf(), 118, mBinding.tvSceneCount)
                    .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 19))
                    .append(value?.size ?: 0)
                    .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 103))
                    .toString()
            }
        })
    }

    override fun initView() {
        mBinding.tvNetworkCheck.apply {
            text = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 24)
            // Underline the link text
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setThrottledClick {
                RouterNavigator.navigateWithParamAndConfig(requireContext(), oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 231), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 66)) { postcard ->
                    val scenes = mModel.sceneList.value
                    // The list is attached only when it is an ArrayList, because
                    // withParcelableArrayList needs one; a null list or any other List type
                    // navigates without it.
                    if (scenes != null && scenes is ArrayList<KeyValuePair>) {
                        postcard.withParcelableArrayList(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 13), scenes)
                    }
                }
            }
        }
    }

    /**
     * Nothing is loaded here; the scene list reaches this fragment only through the shared view
     * model.
     */
    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
