package sdk.popup.core.scenes.page.config

import androidx.fragment.app.Fragment

/**
 * The config of one scene popup position: which of its steps run, and the pages of its feed ad, template and
 * guide steps; each page calls the given callback when it is done.
 */
interface SceneConfig {
    fun isFeedEnabled(): Boolean
    fun isDialogEnabled(): Boolean
    fun createAdFragment(onDone: () -> Unit): Fragment
    fun createTemplateFragment(onDone: () -> Unit): Fragment
    fun createGuideFragment(onDone: () -> Unit): Fragment
}
