/*
 * Binds each incoming Config into the fragment's header, then walks every member of its group. A
 * type-1 member drives the junk container: below the first size limit it shows the content view
 * and saves a setting record; otherwise its sources are bucketed by index into Request2 rows that
 * fill the adapter and reset the fragment model's default item. Members of other types go to the
 * container's category update.
 */
package app.clean.fragment.action

import android.view.View
import app.download.model.Config
import app.download.model.MediaSource
import app.store.model.Request2
import app.storage3.SettingsStore
import app.common.text.codec.StringDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import androidx.lifecycle.Observer
import support.text.ByteStringDecoder

/**
 * Whatever T is, every value is cast to Config, so a null or any other type throws.
 */
class CleanListObserver<T>(val fragment: TxCleanFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        val data = value as Config
        TxCleanFragment.headerContainer(fragment)!!.bindData(
            TxCleanFragment.headerContainer(
                fragment
            )!!.context, data
        )
        // A null group or member list skips the loop, so only the header is updated.
        data.group?.members?.forEach { group ->
            if (group.type == 1) {
                TxCleanFragment.junkContainer(fragment)!!.apply {
                    // For example, a size of 2,000,000 is not below 1024000 but is below 52428800,
                    // so it grades Health; only Perfect skips building the rows.
                    val grade: TxUiHelper.GRADE = if (group.size < 1024000L) {
                        TxUiHelper.GRADE.Perfect
                    } else if (group.size < 52428800L) {
                        TxUiHelper.GRADE.Health
                    } else {
                        TxUiHelper.GRADE.Warn
                    }
                    if (grade == TxUiHelper.GRADE.Perfect) {
                        val time = when (state) {
                            2 -> StringDecoder.decode(byteArrayOf(), 123)
                            4 -> StringDecoder.decode(byteArrayOf(), 153)
                            else -> ByteStringDecoder.decode(byteArrayOf(), 24)
                        }
                        SettingsStore.saveRecord(StringDecoder.decode(byteArrayOf(), 43), time)
                        binding.layoutContainer.setVisibility(View.GONE)
                        binding.contentView.setVisibility(View.VISIBLE)
                    } else {
                        binding.layoutContainer.setVisibility(View.VISIBLE)
                        binding.contentView.setVisibility(View.GONE)
                        // Cleared first so each new value rebuilds the rows rather than appending
                        // to earlier ones.
                        junkItems.clear()
                        group.sources?.groupBy {
                            return@groupBy it.index
                        }?.forEach { source ->
                            var size: Long = 0
                            // Index keys 1 and 4 get their own names, any other index shares the
                            // septenary one, and a null name becomes an empty string.
                            val name = when (source.key) {
                                1 -> junkInfo.quinary
                                4 -> junkInfo.senary
                                else -> junkInfo.septenary
                            }
                            val children = mutableListOf<MediaSource>()
                            // A row's size is the sum of its sources' lengths; lengths 100 and 250
                            // give 350.
                            source.value.forEach {
                                size += it.length
                                children.add(it)
                            }
                            junkItems.add(Request2(false, name ?: "", size, children))
                        }
                        itemAdapter.setData(junkItems)
                        val items = junkItems
                        // startTime and endTime both restart at 0 and end as the sum of every
                        // row's timeout, so timeouts 5 and 7 make each 12.
                        fragment.run {
                            mModel.defaultItem.items = ArrayList()
                            mModel.defaultItem.endTime = 0
                            mModel.defaultItem.startTime = 0
                            items.forEach {
                                mModel.defaultItem.endTime += it.timeout
                                mModel.defaultItem.startTime += it.timeout
                            }
                            mModel.defaultItem.items?.clear()
                            mModel.defaultItem.items?.addAll(items)
                            mModel.items.value = mModel.defaultItem
                        }
                        itemAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                // A member with a null type throws here.
                TxCleanFragment.junkContainer(fragment)!!.updateCategoryResult(group.type!!, group)
            }
        }
    }
}
