/*
 * Builds pieces for a tab screen: a confirm dialog whose message shows an item count in color,
 * two-entry FlaggedEntry lists, a TxTab set up from a text and such a list, and fixed span-count
 * lists. The class keeps no state, so its methods can be called in any order. createTabLayout
 * takes a list like those returned by createTabItems or createSecondaryTabItems.
 */
package app.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import app.base.core.baseAppComponent
import app.download.model.MediaSource
import app.store.model.FlaggedEntry
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment

/**
 * TxTab 帮助类，封装 tab 初始化及 dialog 操作等常用逻辑
 */
class TabDialogHelper {

    /**
     * 显示确认弹窗
     *
     * @param activity Activity 实例
     * @param data 用于计数的项列表
     * @param confirmCallback 确认回调
     * @param cancelCallback 取消回调
     * @param suffix 数量后缀
     */
    fun showConfirmDialog(
        activity: FragmentActivity,
        data: List<MediaSource>,
        confirmCallback: () -> Unit,
        cancelCallback: () -> Unit,
        suffix: String
    ) {
        // The message is a plain lead-in, then the colored count, then a second colored text. For
        // example, 3 items with the suffix " files" give the count text "3 files".
        val message = SpannableStringBuilder()
        message.append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 120))
        // Color.parseColor throws IllegalArgumentException if the looked-up string is not a color
        // it can parse.
        val countText = StorageUtils.colorize(
            "${data.size}$suffix",
            Color.parseColor(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 34))
        )
        message.append(countText)
        val highlightText = StorageUtils.colorize(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 109),
            Color.parseColor(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 89))
        )
        message.append(highlightText)
        // The bean takes a looked-up string, the built message, two more looked-up strings, then
        // confirmCallback and cancelCallback in that order.
        val bean = NormalDialogFragment.DialogBean(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 90),
            message,
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 108),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 79),
            confirmCallback,
            cancelCallback
        )
        // The dialog is shown through the activity's supportFragmentManager under a looked-up tag.
        NormalDialogFragment.newInstance(bean)
            .show(activity.supportFragmentManager, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 225))
    }

    /**
     * 创建并配置 FlaggedEntry tab
     */
    fun createTabItems(
        callback: () -> Unit,
        listener: () -> Unit
    ): List<FlaggedEntry> {
        // The first entry gets true and callback, and the second gets false and listener. A new
        // list is built on every call.
        return arrayListOf(
            FlaggedEntry(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 4), true, callback),
            FlaggedEntry(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 75), false, listener)
        )
    }

    /**
     * 创建并配置 FlaggedEntry tab
     */
    fun createSecondaryTabItems(
        multiConsumer: () -> Unit,
        listener: () -> Unit
    ): List<FlaggedEntry> {
        // Has the same layout as createTabItems: multiConsumer goes with true and listener with
        // false.
        return arrayListOf(
            FlaggedEntry(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 245), true, multiConsumer),
            FlaggedEntry(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 146), false, listener)
        )
    }

    /**
     * 创建并初始化 TxTab 实例
     */
    fun createTabLayout(
        text: String,
        list: List<FlaggedEntry>
    ): TxTab {
        // The TxTab is built on the application context, not on an activity.
        val app = baseAppComponent.application()
        val tab = TxTab(app)
        val tabInfo = TxTab.TabInfo(text, list)
        tab.setupWithTabLayout(tabInfo)
        return tab
    }

    /**
     * Returns a new list on each call, so a caller can change it without affecting later calls.
     */
    fun getSecondSpanCounts(): ArrayList<Int> {
        return arrayListOf(1, 2)
    }

    /**
     * Returns a new list on each call, with the fixed values 4 and 8.
     */
    fun getFirstSpanCounts(): ArrayList<Int> {
        return arrayListOf(4, 8)
    }
}
