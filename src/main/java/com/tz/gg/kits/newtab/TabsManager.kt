/*
 * Builds and maintains a host view's tab strip and pager. populateTabs creates a fragment for each
 * enabled tab that lacks one, passes the enabled tabs that have fragments to one lazily created
 * pager adapter, then gives each TabLayout tab a custom view and the tag of its FragmentTab. The
 * selection listener and the badge receiver both find tabs by position against adapter.tabs, so
 * they rely on populateTabs having filled the adapter. As a lifecycle observer, the manager
 * registers the badge receiver on ON_CREATE and unregisters it on ON_DESTROY.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseActivity
import app.logging4.Logs
import app.kit.base.common.tab.TabFinder
import app.kit.base.common.tab.TabHostView
import app.tabs.adapter.TabPagerAdapter
import app.tabs.base.FragmentTab
import app.kits.tab.widget.Badgeable
import app.kit.base.common.tab.view.TabViewProvider
import app.util.format.codec.DecodedAppender
import app.util.text.codec.core.TextDecoder
import com.google.android.material.tabs.TabLayout
import support.text.StringDecoder

/**
 * 管理标签
 */
class TabsManager(val activity: BaseActivity, val tabHost: TabHostView) : LifecycleObserver {

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 71)
        }
    }

    /**
     * Created on first use with the activity's supportFragmentManager; selection, badge lookups,
     * populateTabs and getAdapter2 all share this one instance.
     */
    private val adapter by lazy {
        TabPagerAdapter(activity.supportFragmentManager)
    }

    /**
     * 选中指定tab
     */
    fun selectTab(index: Int) {
        // TabFinder resolves the index against adapter.tabs; when no tab matches, the safe call
        // leaves the selection unchanged.
        TabFinder.findTab(tabHost.tabLayout, adapter.tabs, index)?.select()
    }

    /**
     * 标签被选中时候
     */
    val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) { // 点击标签项切换
            tab ?: return
            val position = tab.position
            // The TabLayout position indexes adapter.tabs directly, so it assumes both lists line
            // up one to one; a position past the end of adapter.tabs throws.
            tabHost.selectTab(position, adapter.tabs[position])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * 更新标签上的徽章(只对自定义视图标签有效)
     */
    val badgeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            val action = intent.action
            Logs.logError(StringDecoder.decode(byteArrayOf(), 3), TextDecoder.decode(byteArrayOf(), 18) + action)
            when(action) {
                StringDecoder.decode(byteArrayOf(), 78) -> {
                    // A missing id or count extra reads as -1, and a missing flag reads as false.
                    val tabId = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 119), -1)
                    val is_boolean = intent.getBooleanExtra(TextDecoder.decode(byteArrayOf(), 47), false)
                    val is_number = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 72), -1)
                    Logs.logError(TextDecoder.decode(byteArrayOf(), 151),
                        TextDecoder.decode(byteArrayOf(), 51) + is_boolean + TextDecoder.decode(byteArrayOf(), 107) + is_number)
                    // A count above zero sets a numeric badge; zero, a negative value or a missing
                    // count falls back to the boolean flag. For example, count 3 shows 3, while
                    // count 0 with the flag true shows the boolean badge.
                    if(is_number > 0) {
                        val tab = TabFinder.findTab(tabHost.tabLayout, adapter.tabs, tabId)
                        // An unmatched id is only logged and no badge changes.
                        if(null == tab) {
                            Logs.logError(TextDecoder.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 188) + tabId)
                        } else if (tab.customView is Badgeable) { // 1.只能更新自定义试图的回合，2.这里支持数字
                            (tab.customView as Badgeable).setBadge(is_number)
                        }
                    } else {
                        val tab = TabFinder.findTab(tabHost.tabLayout, adapter.tabs, tabId)
                        if(null == tab) {
                            Logs.logError(TextDecoder.decode(byteArrayOf(), 178), TextDecoder.decode(byteArrayOf(), 7) + tabId)
                        } else if(tab.customView is Badgeable) { // 1.只能更新自定义试图的回合，2.这里支持布尔值
                            (tab.customView as Badgeable).setBadge(is_boolean)
                        }
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logs.logError(StringDecoder.decode(byteArrayOf(), 42), TextDecoder.decode(byteArrayOf(), 160))
        val intentFilter = IntentFilter()
        intentFilter.addAction(TextDecoder.decode(byteArrayOf(), 81))
        // Registered on the activity's LocalBroadcastManager, so only broadcasts sent within the
        // same process and matching the single action reach the receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logs.logError(TextDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 24))
        // Pairs with the registration in onCreate, so the receiver stops holding the activity
        // after destroy.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    fun populateTabs() {
        Logs.logError(StringDecoder.decode(byteArrayOf(), 138), TextDecoder.decode(byteArrayOf(), 238))
        val visitTabs = tabHost.tabs
        // A null or empty list logs a warning and returns, leaving the adapter and the tab views
        // as they were.
        if(null == visitTabs || visitTabs.isEmpty()) {
            Logs.logWarn(StringDecoder.decode(byteArrayOf(), 71), TextDecoder.decode(byteArrayOf(), 110))
            return
        }
        Logs.logError(TextDecoder.decode(byteArrayOf(), 249), TextDecoder.decode(byteArrayOf(), 6))
        // 对于需要使用的标签，提前确认~
        visitTabs.forEach { tab ->
            if(!tab.isEnabled) {
                Logs.logError(StringDecoder.decode(byteArrayOf(), 211),
                    TextDecoder.decode(byteArrayOf(), 101) + tab.tag + TextDecoder.decode(byteArrayOf(), 114))
                return@forEach
            }
            // Tabs that already hold a fragment are skipped, so repeated calls do not recreate
            // their fragments.
            if(null != tab.fragment) return@forEach
            var fragment: Fragment? = null
            try {
                fragment = tab.createFragment()
                if(null == fragment) {
                    // blockingFirst waits on the calling thread until the pager source emits its
                    // first item.
                    fragment = tab.createPager()?.blockingFirst()
                }
            } catch (throwable: Throwable) {
                // Any failure leaves the fragment null, so this tab is dropped by the filter below
                // instead of stopping the loop.
                throwable.printStackTrace()
            }
            tab.fragment = fragment
        }
        // 记录要显示的标签
        Logs.logError(StringDecoder.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 77))
        // 只保留已启用且已创建Fragment的标签
        val popup: MutableList<FragmentTab> = visitTabs.toMutableList()
        // Filters a copy, so tabHost.tabs keeps every tab. For example, with 4 tabs where one is
        // disabled and one fails to create, popup holds 2.
        popup.removeIf { tab -> !tab.isEnabled || tab.fragment == null }
        Logs.logError(StringDecoder.decode(byteArrayOf(), 168), StringDecoder.decode(byteArrayOf(), 131) + popup.size)
        // The adapter is attached only once, so later calls just update the same one.
        if (tabHost.viewPager.adapter == null) {
            tabHost.viewPager.adapter = adapter
        }
        adapter.update(popup)
        Logs.logError(StringDecoder.decode(byteArrayOf(), 172),
            StringDecoder.decode(byteArrayOf(), 70) + tabHost.tabLayout.tabCount)
        val tabCount = tabHost.tabLayout.tabCount
        // Loops over the TabLayout's count after the update but reads adapter.tabs by the same
        // index, so both counts must match.
        for (index in 0 until tabCount) {
            val tab = tabHost.tabLayout.getTabAt(index) ?: continue
            val fragmentTab = adapter.tabs[index]
            val tabView = TabViewProvider.instance.viewCreator.value.createView(activity, tab, fragmentTab)
            val logTag = StringDecoder.decode(byteArrayOf(), 238)
            val builder = StringBuilder()
            DecodedAppender.appendDecoded(byteArrayOf(), 83, builder, index)
            Logs.logError(logTag, builder.append(TextDecoder.decode(byteArrayOf(), 161)).append(fragmentTab.tag).toString())
            // Copying the FragmentTab tag lets other code identify each TabLayout tab by that tag.
            tab.tag = fragmentTab.tag
            // 设置自定义视图的同时会刷新标签视图
            tab.customView = tabView
        }
        // The host is told only after every tab has its view and tag.
        tabHost.notifyDataChanged()
        Logs.logError(TextDecoder.decode(byteArrayOf(), 168), TextDecoder.decode(byteArrayOf(), 255))
    }

    /**
     * 获取适配器
     */
    fun getAdapter2(): TabPagerAdapter {
        // Returns the same lazy instance used internally, creating it if it does not exist yet.
        return adapter
    }
}
