/*
 * Shows the red-packet amount in the dialog's money view when observed data arrives. It builds the
 * amount followed by 元, then styles only the amount part.
 */
package dialog.listener

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.cash.lib.common.manager.entity.RedPacketData

/**
 * Red packet observer
 *
 * @property holder RedPacketDataLambda
 */
class RedPacketObserver<T>(val holder: RedPacketDataLambda) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val weakRef = it as RedPacketData
        // Updates happen only when isSticky() is true. Other emissions leave the view unchanged.
        if (weakRef.isSticky()) {
            val dialog = holder.dialog
            dialog.binding.money.let { money ->
                "${weakRef.label}元".apply {
                    val rewardStr = weakRef.label
                    // Color.parseColor throws IllegalArgumentException if the string cannot be
                    // parsed.
                    val color = Color.parseColor(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 122))
                    val spStr = SpannableString(this)
                    // A parsed value of 0, which is fully transparent black, skips both spans.
                    if (rewardStr != null && color != 0) {
                        // For example, label "8.88" gives "8.88元". The label is found at index 0,
                        // so endIndex is 4 and only "元" keeps the default style.
                        val startIndex = indexOf(rewardStr)
                        if (startIndex >= 0) {
                            val endIndex = startIndex + rewardStr.length
                            // The size is 53 in dip units because of the true flag.
                            spStr.setSpan(
                                AbsoluteSizeSpan(53, true),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spStr.setSpan(
                                ForegroundColorSpan(color),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val subFlagIndex = rewardStr.length
                        }
                    }

                    // The text is assigned even when no spans were applied.
                    money.text = spStr
                }
            }
        }
    }
}
