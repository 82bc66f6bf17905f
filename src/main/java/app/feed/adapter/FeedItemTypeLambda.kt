/*
 * Chooses the binder class that renders a feed item from the item's footer. The footer is compared
 * against several decoded strings, and the first equal one decides the binder. Footers that match
 * none are passed to FeedItemTypeSelector, and so is the one branch that defers.
 */
package app.feed.adapter

import kotlin.reflect.KClass

import app.cpu.data.ListItem
import com.drakeet.multitype.ItemViewBinder as ItemBinder
import app.secure.strings.codec.impl.StringDecoder
import codec.bytes.ByteStringDecoder

/**
 * 文章类型的选择过程。
 *
 * 根据文章的footer判断文章类型，未匹配时交给类型选择器处理。
 * */
class FeedItemTypeLambda(private val typeSelector: FeedItemTypeSelector) : Function2<Int, ListItem, KClass<out ItemBinder<ListItem, *>>> {

  /**
   * 根据文章的footer来确定对应的绑定器类型。
   *
   * 未匹配的footer通过[FeedItemTypeSelector.selectViewClass]确认。
   * */
  override fun invoke(p1: Int, item: ListItem): KClass<out ItemBinder<ListItem, *>> = when (item.footer) {
    // Branches are tested from top to bottom, so if two decoded strings were equal, only the
    // earlier binder would ever be returned.
    ByteStringDecoder.decode(byteArrayOf(), 37) -> AdFeedAdapter::class
    /**[FeedAdapter]，[ImageFeedAdapter]，[MixedFeedAdapter]*/
    StringDecoder.decode(byteArrayOf(), 251) -> typeSelector.selectViewClass(item)
    ByteStringDecoder.decode(byteArrayOf(), 147) -> ImageFeedAdapter::class
    StringDecoder.decode(byteArrayOf(), 118) -> FeedVideoAdapter::class
    else -> typeSelector.selectViewClass(item)

  }

}
