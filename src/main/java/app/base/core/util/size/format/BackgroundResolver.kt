package app.base.core.util.size.format

import android.content.Context
import app.cleanup.res.R

/** The header background of a clean result that is healthy (some junk left, no warning). */
object BackgroundResolver {
    fun resolveBackgroundRes(context: Context): Int = R.drawable.cleanup_junk_health
}
