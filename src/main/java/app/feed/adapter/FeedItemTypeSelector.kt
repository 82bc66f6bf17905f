/*
 * Picks a plain, image or mixed binder for a feed item from its child count and a stored boolean
 * flag.
 */
package app.feed.adapter

import kotlin.reflect.KClass

import app.common.lib.core.storage.kv.KvPrefs
import app.cpu.data.ListItem
import com.drakeet.multitype.ItemViewBinder as ItemBinder

/**
 * 文章类型选择器。
 *
 * 根据文章[item]的子项数量及开关配置选择对应的绑定器类型。
 * */
class FeedItemTypeSelector {

  /**
   * For example, three children give MixedFeedAdapter. One or zero children give ImageFeedAdapter
   * when the flag is true, and FeedAdapter otherwise.
   */
  fun selectViewClass(item: ListItem): KClass<out ItemBinder<ListItem, *>> {
    return if (item.children.size > 1) {
      MixedFeedAdapter::class
    } else {
      // 开关键名以异或方式编码存储，读取时先解码
      val bytes = ByteArray(12)
      // The loop runs from index 11 down to 1, so each byte is XORed with its predecessor before
      // that predecessor changes.
      var i = 11
      while (i >= 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        i--
      }
      bytes[0] = (72 xor bytes[0].toInt()).toByte()
      val isEnabled = KvPrefs.getBoolean(String(bytes, Charsets.UTF_8), false)
      if (!isEnabled) FeedAdapter::class else ImageFeedAdapter::class
    }
  }

}
