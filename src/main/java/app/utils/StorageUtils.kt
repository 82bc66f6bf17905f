/*
 * Holds helpers for colored text and storage usage. colorize wraps a string in one
 * foreground-color span. getStorageUsagePercent reads block counts from StatFs for external
 * storage and turns them into a used-space percentage string.
 */
package app.utils

import android.os.Environment
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

object StorageUtils {

    @JvmStatic
    fun colorize(tab: String, color: Int): SpannableStringBuilder {
        return SpannableStringBuilder().also { span ->
            span.append(tab)
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right at the end of the span take the
            // same color.
            span.setSpan(ForegroundColorSpan(color), 0, span.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * 获取存储空间使用百分比
     *
     * @return 空间使用百分比
     */
    @JvmStatic
    fun getStorageUsagePercent(): String {
        val path = Environment.getExternalStorageDirectory().path
        val statFs = StatFs(path)
        val blockCount = statFs.blockCount.toLong()
        val availableBlocks = statFs.availableBlocks.toLong()
        val blockSizeLong = statFs.blockSize.toDouble()
        // 计算百分比
        val totalRam = blockCount * blockSizeLong
        val freeRam = availableBlocks * blockSizeLong
        // Example: 1000 blocks with 250 available gives a ratio of 0.25, so the result is "75.0%".
        // Rounding DOWN to two places turns 33.339 into 33.33. If blockCount is 0, the ratio is
        // NaN and BigDecimal throws NumberFormatException.
        val ramRatio = freeRam / totalRam
        // Percentage of used storage
        val usedRamPercent = (1.0 - ramRatio) * 100
        // 格式化百分比数字
        val roundedPercent = BigDecimal(usedRamPercent).setScale(2, RoundingMode.DOWN).toDouble()
        return "${roundedPercent}%"
    }
}
