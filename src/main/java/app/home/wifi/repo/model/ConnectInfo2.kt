/*
 * Passes a type plus optional update time, cache and expiry flags straight to VersionInfo, adding
 * no members of its own.
 */
package app.home.wifi.repo.model

import android.annotation.SuppressLint
import app.model.VersionInfo

@SuppressLint("ParcelCreator")
class ConnectInfo2(
    type: Int,
    updateTime: Long = 0L,
    fromCache: Boolean = false,
    expired: Boolean = false,
) : VersionInfo(type, updateTime, fromCache, expired)
