package app.zoom.config

import android.content.Context
import app.base.util.ExpiringValue.Loader
import java.util.concurrent.Callable

/**
 * BaseLoader
 *
 * Reads a value by name through [Loader], falling back to a default.
 *
 * @param context  Context passed to the loader.
 * @param name     Name of the value to read.
 * @param defaultValue Value returned when nothing is read.
 */
internal open class BaseLoader(
    private val context: Context,
    private val name: String,
    private val defaultValue: String
) : Callable<String> {

    /**
     * Reads the value.
     *
     * @return The value read, or [defaultValue] when none.
     */
    override fun call(): String {
        return Loader.readString(context, name, defaultValue)
    }
}
