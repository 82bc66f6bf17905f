/*
 * Binds a list of AuthInfo entries to menu rows, each inflated from mine_item_menu and wrapped in
 * a MenuItemViewHolder. During binding, the item's type decides whether the row plays a Lottie
 * animation from decoded asset names or shows a static drawable, and the other icon view is
 * hidden. Taps are throttled and passed to the shared item click listener along with the row's
 * position and item.
 */
package app.menu.apk.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.base.common.ext.setThrottledClick
import app.main.feature.mine.R
import app.main.feature.mine.databinding.MineMenuViews
import app.wechat.model.AuthInfo
import app.protect.text.codec.bytes.ByteStringDecoder
import shield.text.StringDecoder

class MineMenuAdapter : BindingListAdapter<AuthInfo>() {


    inner class MenuItemViewHolder(itemView:View) : BindingViewHolder(itemView) {
        init{
            // 设置点击事件
            itemView.setThrottledClick {
                // The item is looked up by layoutPosition at click time rather than captured in
                // bindData, so a recycled holder reports the row it currently shows.
                itemClickListener?.onItemClick(
                    it, layoutPosition, adapter.items.get(layoutPosition) as AuthInfo
                )
            }
        }

        override fun bindData(data: Any) {
            val item = data as AuthInfo
            val type = item.type
            (binding as MineMenuViews).item = item
            // Types 0 and 2 animate, while 1 and 3 to 5 use fixed drawables. Any other type
            // matches no branch, so the icons keep whatever a recycled holder last set.
            when (type) {
                0 -> showLottieAnimation(
                    animation = ByteStringDecoder.decode(
                        byteArrayOf(), 74),
                    imageFolder = ByteStringDecoder.decode(
                        byteArrayOf(), 92))
                2 -> showLottieAnimation(
                    animation = ByteStringDecoder.decode(byteArrayOf(), 13),
                    imageFolder = StringDecoder.decode(byteArrayOf(), 143))

                1 -> showStaticIcon(R.drawable.mine_icon_lottery_card)

                3 -> showStaticIcon(R.drawable.mine_icon_phrase)

                4 -> showStaticIcon(R.drawable.mine_icon_setting)

                5 -> showStaticIcon(R.drawable.mine_icon_about)
            }
        }


        /**
         * The assets folder is set before the animation so that images the animation references
         * are resolved from that folder.
         */
        fun showLottieAnimation(animation: String,imageFolder: String) {
            (binding as MineMenuViews).staticIcon.visibility = View.GONE
            (binding as MineMenuViews).lottieIcon.visibility = View.VISIBLE
            (binding as MineMenuViews).lottieIcon.setImageAssetsFolder(imageFolder)
            (binding as MineMenuViews).lottieIcon.setAnimation(animation)
        }

        /**
         * The Lottie view is hidden here so that a row reused from an animated type does not show
         * both icons.
         */
        fun showStaticIcon(resId: Int) {
            (binding as MineMenuViews).lottieIcon.visibility = View.GONE
            (binding as MineMenuViews).staticIcon.visibility = View.VISIBLE
            (binding as MineMenuViews).staticIcon.setImageResource(resId)


        }

    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup):  RecyclerView.ViewHolder {
        // Passing false leaves the view unattached, because RecyclerView adds the holder's view to
        // the parent itself.
        val view = inflater.inflate( R.layout.mine_item_menu, parent, false)
        return MenuItemViewHolder(view)
    }

}
