package app.screen.core.ui.splash.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.screen.core.state.session.CloseSplashEvent
import app.splash.ad.SplashAdFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import net.pqzandroidjqh.vtctsfun.cum.R
import org.greenrobot.eventbus.EventBus

/**
 * The default launch page: shows the splash with its ad slot; once the slot is done (its result, or a state
 * below -1) it opens the main screen and asks the launch page to close.
 */
class DefaultSplashFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = DefaultSplashFragment::class.java.simpleName

        /** The main screen's route (app.ui.MainActivity). */
        const val MAIN_PATH = "/mirorio/pages/main"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.splash_page_default, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (key in listOf(BtnInterfaceObserver.RESULT, BtnInterfaceObserver.STATE)) {
            childFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { k, result ->
                if (k == BtnInterfaceObserver.RESULT || result.getInt(BtnInterfaceObserver.CODE) < -1) openMain(view)
            }
        }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.splash_ad_slot, SplashAdFragment()).commit()
        }
    }

    private fun openMain(view: View) {
        view.post {
            val activity = activity ?: return@post
            ARouter.getInstance().build(MAIN_PATH).navigation(activity)
            EventBus.getDefault().post(CloseSplashEvent())
        }
    }
}
