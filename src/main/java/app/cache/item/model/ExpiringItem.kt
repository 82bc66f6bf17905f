package app.cache.item.model

import android.annotation.SuppressLint
import app.model.VersionInfo

/**
 * A [VersionInfo] that carries an extra mutable [marked] flag.
 */
@SuppressLint("ParcelCreator")
class ExpiringItem(
    version: Int,
    retry: Long = 0L,
    failed: Boolean = false,
    pinned: Boolean = false
) : VersionInfo(version, retry, failed, pinned) {

    @JvmField
    var marked: Boolean = false
}
