package app.storage4

import android.content.Context
import app.startup.AutoSizeInitializer

object AppContextHolder {

    // Returns the application context held by the initializer.
    val context: Context get() = AutoSizeInitializer.appContext!!

}
