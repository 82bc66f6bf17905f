/*
 * Hosts a view-less fragment that runs a WidgetFragmentJob on the main dispatcher once the
 * activity is created, and calls showDialog again on each resume while pendingRefresh is set.
 */
package app.director.widget

import android.os.Bundle
import app.common.scaffold.base.view.fragment.BaseFragment
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oO0Oo0Oo.oO000OO0.ooO0O0OO.o0oo0oo

class SplashFragment : BaseFragment() {
    private val observer by lazy { BtnInterfaceObserver(this) }
    /**
     * While true, each onResume re-runs showDialog.
     */
    internal val pendingRefresh = AtomicBoolean(false)

    // Resets the observer, then commits a transaction for this fragment on the parent manager
    internal fun showDialog() {
        observer.notifyResult(-2)
        o0oo0oo(parentFragmentManager).run {
            oo00oOoo(this@SplashFragment)
            o0OooOoo()
        }
    }

    /**
     * Returns 0, so no layout resource is supplied.
     */
    override fun getLayoutRes(): Int = NO_VALUE

    override fun initLayout() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The job runs on the main thread inside the fragment's scope, after the super call has
        // finished.
        scope.launch(Dispatchers.Main) {
            WidgetFragmentJob(this@SplashFragment).run()
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh.get()) {
            showDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val NO_VALUE = 0x00
    }
}
