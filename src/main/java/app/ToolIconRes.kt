/*
 * Gathers drawable ids from the R class of package app, which resolves there without an import,
 * into one holder. Each id is a @JvmField, so Java reads it as a static field of ToolIconRes
 * rather than through a getter.
 */
package app

/** The icons of the scenes and tools, by name. */
object ToolIconRes {
    /**
     * There are nine cleanup_icon_tools ids; the flashlight is the only one with two drawables,
     * close and open.
     */
    @JvmField
    val cleanup_icon_tools_alarm = R.drawable.cleanup_icon_tools_alarm

    @JvmField
    val cleanup_icon_tools_album = R.drawable.cleanup_icon_tools_album

    @JvmField
    val cleanup_icon_tools_calendar = R.drawable.cleanup_icon_tools_calendar

    @JvmField
    val cleanup_icon_tools_flashlight_close = R.drawable.cleanup_icon_tools_flashlight_close

    @JvmField
    val cleanup_icon_tools_flashlight_open = R.drawable.cleanup_icon_tools_flashlight_open

    @JvmField
    val cleanup_icon_tools_flow = R.drawable.cleanup_icon_tools_flow

    @JvmField
    val cleanup_icon_tools_font = R.drawable.cleanup_icon_tools_font

    @JvmField
    val cleanup_icon_tools_parameter = R.drawable.cleanup_icon_tools_parameter

    @JvmField
    val cleanup_icon_tools_weather = R.drawable.cleanup_icon_tools_weather

    /**
     * The sixteen ic ids follow text order, where an underscore sorts before letters, so the three
     * ic__ names come before ic_antivirus_function.
     */
    @JvmField
    val ic__mobilacceleration_function = R.drawable.ic__mobilacceleration_function

    @JvmField
    val ic__safe_function = R.drawable.ic__safe_function

    @JvmField
    val ic__signaloptimization_function = R.drawable.ic__signaloptimization_function

    @JvmField
    val ic_antivirus_function = R.drawable.ic_antivirus_function

    @JvmField
    val ic_camera_function = R.drawable.ic_camera_function

    @JvmField
    val ic_garbagecleaning_function = R.drawable.ic_garbagecleaning_function

    @JvmField
    val ic_hortvideo_function = R.drawable.ic_hortvideo_function

    @JvmField
    val ic_hotspot_function = R.drawable.ic_hotspot_function

    @JvmField
    val ic_networkacceleration_function = R.drawable.ic_networkacceleration_function

    @JvmField
    val ic_prevent_function = R.drawable.ic_prevent_function

    @JvmField
    val ic_qq_function = R.drawable.ic_qq_function

    @JvmField
    val ic_residue_function = R.drawable.ic_residue_function

    @JvmField
    val ic_saving_function = R.drawable.ic_saving_function

    @JvmField
    val ic_slowoptimization_function = R.drawable.ic_slowoptimization_function

    @JvmField
    val ic_velocity_function = R.drawable.ic_velocity_function

    @JvmField
    val ic_wechat_function = R.drawable.ic_wechat_function

    @JvmField
    val scenes_app_manager_icon = R.drawable.scenes_app_manager_icon

    /**
     * The twelve scenes_cir ids are also in text order, so 10, 11 and 12 follow 1 and come before
     * 2.
     */
    @JvmField
    val scenes_cir_1 = R.drawable.scenes_cir_1

    @JvmField
    val scenes_cir_10 = R.drawable.scenes_cir_10

    @JvmField
    val scenes_cir_11 = R.drawable.scenes_cir_11

    @JvmField
    val scenes_cir_12 = R.drawable.scenes_cir_12

    @JvmField
    val scenes_cir_2 = R.drawable.scenes_cir_2

    @JvmField
    val scenes_cir_3 = R.drawable.scenes_cir_3

    @JvmField
    val scenes_cir_4 = R.drawable.scenes_cir_4

    @JvmField
    val scenes_cir_5 = R.drawable.scenes_cir_5

    @JvmField
    val scenes_cir_6 = R.drawable.scenes_cir_6

    @JvmField
    val scenes_cir_7 = R.drawable.scenes_cir_7

    @JvmField
    val scenes_cir_8 = R.drawable.scenes_cir_8

    @JvmField
    val scenes_cir_9 = R.drawable.scenes_cir_9

    /**
     * The spelling warnning must match the drawable's resource name, or R.drawable has no such
     * field and the build fails.
     */
    @JvmField
    val scenes_icon_guide_warnning = R.drawable.scenes_icon_guide_warnning
}
