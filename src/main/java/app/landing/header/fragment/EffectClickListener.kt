package app.landing.header.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/** The report header's effect button: opens the scene it names. */
class EffectClickListener(private val fragment: Fragment, private val sceneId: Int?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (sceneId != null) ScenesManager.getInstance().launch(fragment.requireContext(), sceneId)
    }
}
