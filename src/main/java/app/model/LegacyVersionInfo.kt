/*
 * Adds no fields or behaviour to VersionInfo and is built only with its defaults.
 */
package app.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class LegacyVersionInfo : VersionInfo()
