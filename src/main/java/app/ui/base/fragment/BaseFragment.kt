/*
 * Defers fragment setup to resume: onViewCreated marks the view as new, and the next onResume runs
 * initData, initView, then initObserver, once per created view. It also owns a lazily built
 * loading dialog, dismissed when the view is destroyed.
 */
package app.ui.base.fragment

import android.os.Bundle
import android.view.View

import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    // Set once the view exists; the init callbacks then run on the next resume.
    private var needsInit = false
    protected val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading loadingDialog here builds the dialog even if it was never used.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Later resumes of the same view skip setup.
        if (!needsInit)
            return
        needsInit = false
        initData()
        initView()
        initObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsInit = true
    }

    protected abstract fun initData()

    protected abstract fun initView()

    protected abstract fun initObserver()
}
