/*
 * Subclass of VersionInfo that forwards its four arguments unchanged and adds nothing.
 */
package app.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class SceneParcel(type: Int, updateTime: Long = 0, cached: Boolean = false, ignoreCache: Boolean = false) : VersionInfo(type, updateTime, cached, ignoreCache)
