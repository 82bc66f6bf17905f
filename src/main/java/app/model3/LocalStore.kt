package app.model3

import android.content.Context

/** Values saved on the device by item name (none until saved). */
object LocalStore {
    private const val FILE = "local_store"

    fun lookup(context: Context, name: String): Long? {
        val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        return if (prefs.contains(name)) prefs.getLong(name, 0L) else null
    }
}
