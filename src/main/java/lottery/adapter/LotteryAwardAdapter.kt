/*
 * Binds each award item to one row of the award list layout. The row gets a title whose
 * received/total tail is coloured, a claim button whose background, text and enabled state follow
 * the item's claimable flag and whether all are received, an icon chosen by level, and a subtitle
 * with the total count. The base adapter calls convert for each row it shows. Each branch sets
 * every property it touches, so a reused row keeps nothing from the item it showed before.
 */
package lottery.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import oOOo0o.oo0Oo00.o00Oo0O0

import lottery.bean.LotteryAward

import strings.codec.ByteStringDecoder

import app.feature.lottery.main.Colors
import app.feature.lottery.main.Drawables
import app.feature.lottery.main.Ids
import app.feature.lottery.main.Layouts
import app.text.codec.string.impl.StringDecoder

class LotteryAwardAdapter
    (dataList: MutableList<LotteryAward.AwardItem>) :
    BaseQuickAdapter<LotteryAward.AwardItem, BaseViewHolder>
    (
    Layouts.lottery_layout_lottery_award,
    dataList
) {
    init {
        // Registering the button as a child click view lets host code receive its taps through the
        // adapter's child-click listener instead of the whole row's click.
        addChildClickViewIds(Ids.lottery_small_red_packet_btn)
    }


    /**
     * 实现此方法来完成适配器对每一项数据的绑定。
     *
     * @param helper ViewHolder的辅助类
     * @param item   要绑定的数据
     */
    override fun convert(helper: BaseViewHolder, item: LotteryAward.AwardItem) {
        val receivedCount = item.received
        val totalCount = item.totalCount
        // The title is the level, a decoded separator, then received and total joined by a slash;
        // for level 2 with 3 of 10 received it ends in "3/10".
        val title = item.level.toString() + ByteStringDecoder.decode(byteArrayOf(), 232) + receivedCount + "/" + totalCount
        val spannableString = SpannableString(title)
        // Only exact equality counts as all received; a received count above the total falls into
        // the else branch.
        if (receivedCount == totalCount) {
            //全部领完
            val endOffset = o00Oo0O0.o0oo0o0o(title, StringDecoder.decode(byteArrayOf(), 95),0,false, 6)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        Colors.lottery_item_color
                    )
                ),
                endOffset + 1, title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val endOffset = o00Oo0O0.o0oo0o0o(title, StringDecoder.decode(byteArrayOf(), 145),0,false, 6)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        Colors.black_999999
                    )
                ),
                endOffset + 1, title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(
            Ids.lottery_small_red_packet_title,
            spannableString
        )

        val btn = Ids.lottery_small_red_packet_btn
        // Claimable is checked first, so a claimable item gets an enabled button even when
        // received equals total; otherwise the button is disabled with a background that depends
        // on whether all are received.
        if (item.claimable) {//可领取
            helper.setBackgroundResource(btn, Drawables.lottery_list_btn_bg)
                .setText(btn, ByteStringDecoder.decode(byteArrayOf(), 41))
                .setEnabled(btn, true)
        } else {
            if (receivedCount == totalCount) {//全部领完
                helper.setBackgroundResource(btn, Drawables.lottery_list_btn_dis_bg)
                    .setText(btn, StringDecoder.decode(byteArrayOf(), 197))
                    .setEnabled(btn, false)
            } else {
                helper.setBackgroundResource(btn, Drawables.lottery_list_btn_bg)
                    .setText(btn, StringDecoder.decode(byteArrayOf(), 206))
                    .setEnabled(btn, false)
            }
        }

        // Only level 1 uses the small icon; every other level, including zero or negative, uses
        // the big one.
        if (item.level == 1) {
            helper.setImageResource(
                Ids.lottery_small_red_packet_iv,
                Drawables.lottery_small_red_packet_icon
            )
        } else {
            helper.setImageResource(
                Ids.lottery_small_red_packet_iv,
                Drawables.lottery_big_red_packet_icon
            )
        }

        // The subtitle is built from two decoded strings with the total count between them.
        helper.setText(
            Ids.lottery_small_red_packet_sub_title,
            StringDecoder.decode(byteArrayOf(), 58) + item.totalCount.toString() + ByteStringDecoder.decode(byteArrayOf(), 4)
        )
    }

}
