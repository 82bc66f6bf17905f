/*
 * Writes typed values into one shared preferences file, opened lazily from the application context
 * under a decoded name, through a single shared editor.
 */
package app.storage4

import android.app.Application
import android.content.SharedPreferences
import app.text.decode.StringDecoder
import strings.codec.ByteStringDecoder

object PreferenceStore {
    val preferences: SharedPreferences by lazy {
        val prefs = (AppContextHolder.context as Application).getSharedPreferences(ByteStringDecoder.decode(byteArrayOf(), 8), 0)
        prefs
    }

    val editor: SharedPreferences.Editor by lazy {
        val prefsEditor = preferences.edit()
        prefsEditor
    }

    init {
        // Decoded once when the object loads; the result is not used.
        StringDecoder.decode(byteArrayOf(), 30)
    }

    /**
     * Only Int, Long, Boolean, String and Float are stored; any other value, including null, skips
     * the put but still commits synchronously.
     */
    fun <T> putValue(s: String, o: T) {
        when (o) {
            is Int -> editor.putInt(s, o)
            is Long -> editor.putLong(s, o)
            is Boolean -> editor.putBoolean(s, o)
            is String -> editor.putString(s, o)
            is Float -> editor.putFloat(s, o)
        }
        editor.commit()
    }
}
