/*
 * Shows the name of the current scene's first scene id as the action text and launches that scene
 * when the text is tapped. The scene comes from the activity-scoped ScenesViewModel, which is
 * shared with the other landing fragments.
 */
package app.clean.onekey.landing

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.ViewDataBinding
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.clean.scenes.R
import app.clean.scenes.databinding.LandingContentReportBinding
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.storage.PreferenceWriter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * 报告
 */
class LandingContentReportFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {
    override fun getViewModel(): CommonViewModel =
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        // Null when the scene has no sceneIds; the text is then set to null and taps do nothing.
        val sceneId = (mModel as ScenesViewModel).currentScene.sceneIds?.get(0)
        val sceneName = sceneId?.let {
            (mModel as ScenesViewModel).currentScene.getSceneName(it)
        }

        (mBinding as LandingContentReportBinding).actionText.text = sceneName
        (mBinding as LandingContentReportBinding).actionText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // For scene id 19 only, a stored preference value is removed before the launch.
                if (sceneId != null && sceneId == 19) {
                    PreferenceWriter.instance.removeValue()
                }

                // Launching uses the id captured in initView, not one read again at tap time.
                if (sceneId != null) ScenesManager.getInstance().launch(requireContext(), sceneId)
            }

        })
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_report
    }

}
