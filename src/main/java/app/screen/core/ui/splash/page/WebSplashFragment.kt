package app.screen.core.ui.splash.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.pqzandroidjqh.vtctsfun.cum.R

/** The web launch page (the launch page passes whether this is a first launch in its arguments). */
class WebSplashFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = WebSplashFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.splash_page_web, container, false)
}
