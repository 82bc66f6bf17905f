/*
 * Binds PriorityItem rows for a RecyclerView. Each row shows an icon and a name, then one of three
 * states: a spinner while waiting, a measured number with a colored range label, or a red fallback
 * result. The adapter-wide showDelayValue flag is checked first in bindData, then item.enabled and
 * item.priority decide whether the holder fills the numeric state itself or delegates to
 * showLoading or showResult. delayColor is shared by the numeric branch and showResult, so the
 * label color follows the same priority bands in both.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.ui.base.binding.BindingListAdapter.BindingViewHolder
import app.cleanup.ui.ColorRes
import app.cleanup.ui.LayoutRes
import app.cleanup.ui.databinding.DelayRowBinding
import app.model.PriorityItem
import app.support.text.crypto.decode.ByteStringDecoder
import textcodec.runtime.StringDecoder

class DelayAdapter : BindingListAdapter<PriorityItem>() {
    /**
     * This flag is read on each bind and not observed. Rows only reflect a new value once they are
     * bound again, for example after a notify call. While it is false, every row binds to the
     * loading state.
     */
    var showDelayValue: Boolean = false

    companion object {
        /**
         * Text color for a delay value: greens for low values, reds for high
         * or out-of-range ones.
         */
        fun delayColor(adapter: DelayAdapter, priority: Int, view: View): Int {
            // Bands are checked in order, and their inclusive bounds meet without gaps, so each
            // Int lands in exactly one band. For example, 75 falls in 51..100 and gets
            // green_7acc9c, while 200 still gets red_f59285. 501 and every negative value fall to
            // textRed. Passing a null theme resolves the color without theme attributes.
            val res = view.context.resources
            return when {
                0 > priority -> {
                    ResourcesCompat.getColor(res, ColorRes.textRed, null)
                }
                0 <= priority && 30 >= priority -> {
                    ResourcesCompat.getColor(res, ColorRes.green_15b464, null)
                }
                31 <= priority && 50 >= priority -> {
                    ResourcesCompat.getColor(res, ColorRes.green_60c48b, null)
                }
                51 <= priority && 100 >= priority -> {
                    ResourcesCompat.getColor(res, ColorRes.green_7acc9c, null)
                }
                101 <= priority && 200 >= priority -> {
                    ResourcesCompat.getColor(res, ColorRes.red_f59285, null)
                }
                201 <= priority && 500 >= priority -> {
                    ResourcesCompat.getColor(res, ColorRes.red_f47f6f, null)
                }
                else -> {
                    ResourcesCompat.getColor(res, ColorRes.textRed, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Inflates with the parent so the row gets layout params, but without attaching it, since
        // RecyclerView adds the view itself.
        return DelayViewHolder(inflater.inflate(LayoutRes.scenes_item_host_delay, parent, false))
    }

    inner class DelayViewHolder internal constructor(itemView: View) : BindingViewHolder(itemView) {
        public override fun bindData(data: Any) {
            // These casts throw ClassCastException if the list holds another type or if the
            // holder's binding is not a DelayRowBinding.
            val item = data as PriorityItem
            with(binding as DelayRowBinding) {
                icon.setImageResource(item.id)
                title.setText(item.name)
                // The first matching branch wins, so the flag outranks item state. Enabled 2 with
                // a non-negative priority shows the number, and enabled 1 shows the spinner.
                // Enabled 2 with a negative priority, and any enabled value other than 1 or 2, go
                // to showResult.
                when {
                    !showDelayValue -> {
                        showLoading()
                    }
                    item.enabled == 2 -> {
                        // As a worked case, enabled 2 with priority 120 gives status the 101..200
                        // label in red_f59285, and value shows 120 in the primary text color.
                        if (item.priority > -1) {
                            // Status label picked by the same ranges as delayColor
                            status.text =
                                when {
                                    0 > item.priority -> {
                                        StringDecoder.decrypt(byteArrayOf(), 189)
                                    }
                                    0 <= item.priority && 30 >= item.priority -> {
                                        ByteStringDecoder.decrypt(byteArrayOf(), 191)
                                    }
                                    31 <= item.priority && 50 >= item.priority -> {
                                        StringDecoder.decrypt(byteArrayOf(), 180)
                                    }
                                    51 <= item.priority && 100 >= item.priority -> {
                                        ByteStringDecoder.decrypt(byteArrayOf(), 187)
                                    }
                                    101 <= item.priority && 200 >= item.priority -> {
                                        StringDecoder.decrypt(byteArrayOf(), 172)
                                    }
                                    201 <= item.priority && 500 >= item.priority -> {
                                        StringDecoder.decrypt(byteArrayOf(), 148)
                                    }
                                    else -> {
                                        ByteStringDecoder.decrypt(byteArrayOf(), 153)
                                    }
                                }
                            // Every view property is set explicitly because holders are recycled.
                            // Otherwise a row would keep the visibility, color or background left
                            // by the previous item bound to it.
                            status.visibility = View.VISIBLE
                            status.setTextColor(delayColor(this@DelayAdapter, item.priority, status))
                            status.background = null
                            progress.visibility = View.GONE
                            value.text = item.priority.toString()
                            value.setTextColor(
                                ResourcesCompat.getColor(
                                    value.resources,
                                    ColorRes.primaryTextColor,
                                    null
                                )
                            )
                            value.visibility = View.VISIBLE
                        } else {
                            showResult(item)
                        }
                    }
                    item.enabled == 1 -> {
                        showLoading()
                    }
                    else -> {
                        showResult(item)
                    }
                }
            }
        }

        /**
         * In the spinner state, status is made INVISIBLE rather than GONE, so it keeps its space
         * in the layout. Value gets placeholder text in the primary color.
         */
        internal fun showLoading() {
            with(binding as DelayRowBinding) {
                status.visibility = View.INVISIBLE
                progress.visibility = View.VISIBLE
                value.text = StringDecoder.decrypt(byteArrayOf(), 159)
                value.setTextColor(
                    ResourcesCompat.getColor(
                        value.resources,
                        ColorRes.primaryTextColor,
                        null
                    )
                )
            }
        }

        /**
         * In the fallback state, value text is shown in textRed. Status appears only while
         * showDelayValue is true, colored by delayColor from item.priority, so a negative priority
         * gives textRed there as well.
         */
        internal fun showResult(item: PriorityItem) {
            with(binding as DelayRowBinding) {
                if (showDelayValue) {
                    status.text = ByteStringDecoder.decrypt(byteArrayOf(), 56)
                    status.visibility = View.VISIBLE
                    status.setTextColor(delayColor(this@DelayAdapter, item.priority, status))
                } else {
                    status.visibility = View.GONE
                }
                progress.visibility = View.GONE
                value.text = ByteStringDecoder.decrypt(byteArrayOf(), 243)
                value.setTextColor(ResourcesCompat.getColor(value.resources, ColorRes.textRed, null))
                value.visibility = View.VISIBLE
            }
        }
    }
}
