/*
 * Describes one app entry by id, label, package name, optional icon and uri, plus its lastUsed and
 * installedAt Long values.
 */
package app.library.model

import android.graphics.drawable.Drawable

data class AppShortcut(
    val id: String,
    val label: String,
    val packageName: String,
    val lastUsed: Long,
    val icon: Drawable?,
    val installedAt: Long,
    val uri: String,
)
