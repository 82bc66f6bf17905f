/*
 * Sets the contract for every settings launcher: each method takes a Context and returns true when
 * its launch was started, false otherwise.
 */
package app.scenes.settings

import android.content.Context

/**
 * 不同厂商可能有不同的路由实现，
 * 但都对外暴露同一组动作接口，
 * 便于上层模块按需调用。
 */
interface SettingsLauncher
{
    fun openAppSettings(context: Context): Boolean

    fun openComponentSettings(context: Context): Boolean

    fun openFallback(context: Context): Boolean

    fun openActionSettings(context: Context): Boolean

    fun openSystemSettings(context: Context): Boolean

    fun openGallery(context: Context): Boolean

    fun openSettingsHome(context: Context): Boolean


}
