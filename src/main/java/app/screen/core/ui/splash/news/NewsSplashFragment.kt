package app.screen.core.ui.splash.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.pqzandroidjqh.vtctsfun.cum.R

/** The launch page shown over the wallpaper (no network, or the wallpaper mode). */
class NewsSplashFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = NewsSplashFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.splash_page_news, container, false)
}
