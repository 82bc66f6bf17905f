package app.cpu.data

import androidx.core.content.ContextCompat
import app.ad.view.AdViewUtils
import app.launch.tasks.PrefKeys
import com.tz.gg.kits.textscale.TextScaleTextView
import lib.reactive.functions.Consumer

class TabListConsumer(val fragment: NewsFeedFragment) : Consumer<List<AdSlot>> {
    override fun accept(data: List<AdSlot>) {
        val logger = PrefKeys.instance.prefsSecond()
        // The message bytes are decoded in place
        val bs = ByteArray(20)
        var i1 = 19
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (248 xor bs[0].toInt()).toByte()
        logger.debug(String(bs, Charsets.UTF_8) + ' ' + data.size)
        var binding = fragment.binding.tabLayout;
        binding.removeAllTabs()
        val items = data.filter { a -> a.isActive }
        items.forEach { slot ->
            val tab = binding.newTab()
            val context = fragment.requireContext()
            val title = slot.title
            val view = TextScaleTextView(context)
            val helper = view.scaleHelper
            helper.textSize = 18.0f
            helper.unit = 1
            helper.textView.setTextSize(1, helper.scale * 18.0f)
            view.setText(title)
            val state = ContextCompat.getColorStateList(context, R.color.lsc__news_title_color)
            view.setTextColor(state)
            tab.customView = view
            binding.addTab(tab, binding.tabCount == 0);
        }
        fragment.items = items;
        fragment.pendingItems.getAndSet(items)
        AdViewUtils.from(fragment).post(TabPagerSetup(fragment))
        fragment.setFailure(false, null)
    }
}
