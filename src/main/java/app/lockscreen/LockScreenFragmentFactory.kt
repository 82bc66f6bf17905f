/*
 * Supplies lock-screen fragments, each a VideoContainerFragment whose arguments carry the position
 * and video URL. Load readiness is passed on to the cache manager's shared instance.
 */
package app.lockscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.download.model.Consumer
import app.ads.cpu.fragment.VideoContainerFragment
import com.vellafen.apiimpl.news.manager.NewsCacheManager
import app.ui.fragment.host.FragmentProvider
import com.baidu.mobads.sdk.api.AppActivity

class LockScreenFragmentFactory:FragmentProvider{

    /**
     * Every new factory repeats this call before it creates any fragment.
     */
    init {
        AppActivity.canLpShowWhenLocked(true)
    }
    override fun createFragment(position: Int, videoUrl: String): Fragment {
        val bundle = Bundle()
        bundle.putInt(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 34), position)
        bundle.putString(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 163), videoUrl)
        val fragment: Fragment = VideoContainerFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * No state is kept here; the consumer goes straight to the cache manager's load.
     */
    override fun observeLoaded(consumer: Consumer<Boolean>) {
        NewsCacheManager.instance.load(consumer)
    }
}
