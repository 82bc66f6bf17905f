package app.model3

import android.app.usage.UsageStatsManager
import android.content.Context

/** When each app was last in front, from the system's usage stats. */
object AppUsageHelper {
    private const val YEAR = 365L * 24 * 60 * 60 * 1000

    /** The last use of [packageName] in the past year (ms), 0 if none, null when no usage stats can be read. */
    fun lastUsed(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        val now = System.currentTimeMillis()
        val stats = manager.queryAndAggregateUsageStats(now - YEAR, now)
        if (stats.isEmpty()) return null
        return stats[packageName]?.lastTimeUsed ?: 0L
    }
}
