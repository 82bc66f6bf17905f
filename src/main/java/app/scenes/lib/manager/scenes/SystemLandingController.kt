package app.scenes.lib.manager.scenes

import app.model.ItemBundle
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController

/**
 * Base of the short-video clean scene (24): the scene's card (its texts are hidden, so they stay empty) and the
 * task page, which subclasses build in [scoreOptionTable].
 */
open class SystemLandingController : ScenesLandingController() {

    override fun createSceneInfo() = SceneInfo(24, "", "", "", "", "", "", "", "")

    open fun scoreOptionTable(): ItemBundle? = null

    override fun getExtraPageConfig(): ItemBundle? = scoreOptionTable()
}
