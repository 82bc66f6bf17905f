/*
 * Sets up an image-cleanup screen. It places a CyleLorFragment in the container, hands this
 * fragment to the delete and action button listeners, and updates button state whenever the shared
 * ItemSelector selection changes. The TaskViewModel is scoped to the activity, so every fragment
 * of that activity gets the same instance. Companion accessors let the outside listener and
 * observer classes reach the base class's model and binding.
 */
package app.clean.media.ui

import androidx.lifecycle.ViewModelProvider
import app.clean.cleanup.R
import app.clean.cleanup.databinding.CleanupFragmentImgCleanBinding
import app.ui.base.binding.BaseBindingFragment
import app.utils.TabDialogHelper
import app.gallery.remove.DeleteTaskManager
import app.ui.selection.ItemSelector
import app.viewmodel.TaskViewModel
import com.vellafen.module.cyleLor.ImgCleanFragmentRegisterListener

class ImgCleanFragment : BaseBindingFragment<CleanupFragmentImgCleanBinding, TaskViewModel>() {
    @JvmField
    var viewModel: DeleteTaskManager? = null
    @JvmField
    var dialogHelper: TabDialogHelper? = null
    @JvmField
    var refreshTask: Runnable? = null

    /**
     * The dialog helper is created before the subscription. The observer uses this fragment as its
     * lifecycle owner, so it stops receiving updates once the fragment is destroyed.
     */
    override fun initData() {
        dialogHelper = TabDialogHelper()

        ItemSelector.instance.selectedLiveData.observe(this, ButtonStateObserver2(this))
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_img_clean

    /**
     * Because the activity is the ViewModel store, every fragment of that activity that asks for
     * TaskViewModel gets the same one.
     */
    override fun getViewModel(): TaskViewModel =
            ViewModelProvider(requireActivity(), TaskViewModel.Factory()).get(TaskViewModel::class.java)

    override fun initView() {
        // The child fragment is built for a list with the single id 1, a flag set to true and a
        // string from the helper call.
        val idCollection = mutableListOf(1)
        val quickSortFragment = CyleLorFragment.newInstance(ArrayList(idCollection), true,
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 171))

        // 替换 Fragment
        childFragmentManager
                .beginTransaction()
                .replace(R.id.fra_container, quickSortFragment)
                .commit()

        (mBinding as CleanupFragmentImgCleanBinding).deleteButton.setOnClickListener(DeleteClickListener2(this))

        (mBinding as CleanupFragmentImgCleanBinding).actionButton.setOnClickListener(ImgCleanFragmentRegisterListener(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These static accessors give code outside this class access to the base class's mModel and
     * mBinding.
     */
    companion object {
        @JvmStatic
        fun modelOf(fragment: ImgCleanFragment): TaskViewModel = fragment.mModel

        @JvmStatic
        fun bindingOf(fragment: ImgCleanFragment): CleanupFragmentImgCleanBinding = fragment.mBinding
    }
}
