/*
 * Receives the loaded AdItem list and rebuilds the fragment's tab bar from the active entries,
 * giving each tab a scaled TextScaleTextView title with a color state list. The filtered list is
 * stored on the fragment before TabPagerSetup is posted to the view's queue, so the pager setup
 * runs after this method returns and sees those items. Success is reported to the fragment last.
 */
package app.cpu.data

import androidx.core.content.ContextCompat
import app.ad.view.AdViewUtils
import app.launch.tasks.PrefKeys
import com.tz.gg.kits.textscale.TextScaleTextView
import app.page.databinding.NewsFeedTabBinding
import io.reactivex.rxjava3.functions.Consumer

class TabListConsumer(val fragment: NewsFeedTabFragment) : Consumer<List<AdItem>> {
    override fun accept(data: List<AdItem>) {
        val logger = PrefKeys.prefsSecond()
        // The message bytes are decoded in place
        val bs = ByteArray(20)
        var i1 = 19
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (248 xor bs[0].toInt()).toByte()
        logger.log(String(bs, Charsets.UTF_8) + ' ' + data.size)
        var binding = (fragment.binding as NewsFeedTabBinding).tabLayout;
        binding.removeAllTabs()
        // Inactive entries are dropped from both the tabs and the lists stored on the fragment.
        val items = data.filter { a -> a.isActive }
        items.forEach { slot ->
            val tab = binding.newTab()
            val context = fragment.requireContext()
            val title = slot.title
            val view = TextScaleTextView(context)
            val helper = view.textScaleHelper
            helper.baseTextSize = 18.0f
            helper.textSizeUnit = 1
            // The initial size is applied at once as scale times 18 in dip units; for example, a
            // scale of 1.5 gives 27.
            helper.textView.setTextSize(1, helper.scale * 18.0f)
            view.setText(title)
            val state = ContextCompat.getColorStateList(context, R.color.lsc__news_title_color)
            view.setTextColor(state)
            tab.customView = view
            // Only the first tab added is selected, because tabCount is zero just for it.
            binding.addTab(tab, binding.tabCount == 0);
        }
        fragment.items = items;
        fragment.pendingItems.getAndSet(items)
        fragment.view?.post(TabPagerSetup(fragment))
        fragment.onLoadResult(true, null)
    }
}
