package app.landing.header.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.framework.base.core.util.format.SizeFormatter

/**
 * Model of the report header: the measured amount ([unitMillis], in bytes) and the level marks it is set
 * against, taken from the header's own progress steps (8 MB, 160 MB, 4000 MB).
 */
class TimeAgoFormatter : ViewModel() {
    var unitMillis = 0L

    val liveData = MutableLiveData<Long>()

    val sizeLimitSmall = 8388608L
    val sizeLimitMedium = 167772160L
    val sizeLimitLarge = 4194304000L

    fun formatDuration(size: Long): String = SizeFormatter.formatNumber(size) + SizeFormatter.formatUnit(size)
}
