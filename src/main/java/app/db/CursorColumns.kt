package app.db

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

/** Column lookups on the cursors of the Room DAOs, as Room's CursorUtil does them. */
object CursorColumns {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)
}
