/*
 * Describes the power-saving scene to the landing controller it extends. It builds a SceneInfo of
 * type 25 from string resources, a query with three integer pairs, and an extra page whose single
 * action stops background apps. getStyleSceneIds adds 25 to the list the parent class returns.
 */
package app.wifi.scenes.core.scene.impl

import app.ToolIconRes
import app.core.AppComponentHolder
import app.diagnostics.ProcessUtils
import app.main.ui.R
import app.model.IntPair
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController

/**
 * Power-saving scene (25, the one-key landing's scene without another controller): its one task stops the
 * background processes of the installed third-party apps.
 */
class PowerSaveScene : ScenesLandingController() {

    override fun createSceneInfo(): SceneInfo {
        val context = AppComponentHolder.baseAppComponent.appContext
        val title = context.getString(R.string.scenes_power_save_title)
        // The title string serves as both key and title, and the action and description strings
        // each fill two fields. Subtitle is the only empty field, and the strings are read again
        // on each call.
        return SceneInfo(
            type = 25,
            key = title,
            title = title,
            path = context.getString(R.string.scenes_power_save_action),
            subtitle = "",
            thumbnail = context.getString(R.string.scenes_power_save_desc),
            summary = context.getString(R.string.scenes_power_save_desc),
            description = context.getString(R.string.scenes_power_save_action),
        )
    }

    /**
     * The three pairs meet end to end: 0 to 40, 40 to 120 and 120 to 151.
     */
    override fun createSceneConfig(): SceneQuery = SceneQuery("", "", IntPair(0, 40), IntPair(40, 120), IntPair(120, 151))

    override fun getExtraPageConfig(): ItemBundle {
        val context = AppComponentHolder.baseAppComponent.appContext
        return ItemBundle(
            name = context.getString(R.string.scenes_power_save_title),
            title = "",
            items = arrayListOf(
                NamedAction(context.getString(R.string.scenes_power_save_task)) {
                    ProcessUtils.killBackgroundApps()
                    // The action reports true once killBackgroundApps returns.
                    true
                }
            )
        )
    }

    /**
     * addAll keeps duplicates, so if the parent's list already holds 25, the result holds it
     * twice.
     */
    override fun getStyleSceneIds(): MutableList<Int> = super.getStyleSceneIds().apply { addAll(listOf(25)) }

    override fun getWarningIcon(): Int = ToolIconRes.ic_saving_function
}
