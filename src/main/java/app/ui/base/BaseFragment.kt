package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.vellafen.baselib.view.loading.LoadingDialog

/**
 * Base of the app's pages: the root view comes from [getLayoutRes] or, when that is 0, from [onCreateRootView];
 * once it exists the subclass reads its data (arguments), then sets up its views. A loading dialog with a message is at hand.
 */
abstract class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null

    @LayoutRes
    open fun getLayoutRes(): Int = 0

    open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutRes = getLayoutRes()
        return if (layoutRes != 0) inflater.inflate(layoutRes, container, false)
        else onCreateRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    abstract fun initView()

    abstract fun initData()

    fun showLoading(message: String?) {
        val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
        dialog.message = message
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Whether a touch outside the loading dialog closes it. */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        loadingDialog?.setCanceledOnTouchOutside(cancel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
    }
}
