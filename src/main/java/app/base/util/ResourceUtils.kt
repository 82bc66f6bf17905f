package app.base.util

import androidx.annotation.StringRes
import app.core.base.baseAppComponent

/** Reads the app's resources through the application context. */
object ResourceUtils {
    fun getString(@StringRes id: Int): String = baseAppComponent.appContext().getString(id)
}
