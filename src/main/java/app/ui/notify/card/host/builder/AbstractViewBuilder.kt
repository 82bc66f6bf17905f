/*
 * Builds a card view for an AdItem. A subclass creates the root view first, and then optionally
 * supplies slot views (container, title, subtitle, footer, icon, picture, action) that are filled
 * from the item's fields. Each supplied slot except the action view is collected, and the
 * collected views are handed to the item's progress listener once the parent is attached to a
 * window.
 */
package app.ui.notify.card.host.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.card.AdItem
import app.image.loader.GlideImageLoader

/**
 * 抽象构建器骨架：子类只需关注内容子视图的创建，其余公共逻辑复用。
 */
abstract class AbstractViewBuilder : ViewBuilder {

    /**
     * createContentView runs before any slot hook, and its result is what gets returned.
     */
    override fun build(context: Context, parent: ViewGroup, item: AdItem): View {
        val root = createContentView(context, parent, item)

        // The list is filled in a fixed order: container, title, subtitle, footer, icon, picture.
        val views = ArrayList<View>()
        createContainerView()?.let { container ->
            views.add(container)
            // The container is emptied first, so afterwards it holds only item.view.
            container.removeAllViews()

            // 先清空条目视图原来的父容器，再放入当前容器
            (item.view.parent as? ViewGroup)?.removeAllViews()
            container.addView(item.view)
        }

        createTitleView()?.let { title ->
            views.add(title)
            title.text = item.name
        }

        createSubtitleView()?.let { subtitle ->
            views.add(subtitle)
            subtitle.text = item.tag
        }

        createFooterView()?.let { footer ->
            views.add(footer)
            footer.text = item.type
        }

        createIconView()?.let { icon ->
            views.add(icon)
            // The icon is loaded from item.text, not from item.icon.
            GlideImageLoader.getInstance().loadSafely(icon, item.text)
        }

        createPictureView()?.let { picture ->
            views.add(picture)
            val bitmap = item.icon
            // A null or recycled bitmap leaves the picture's visibility and image as they were.
            if (bitmap != null && !bitmap.isRecycled) {
                picture.visibility = View.VISIBLE
                picture.setImageBitmap(bitmap)
            }
        }
        // The action view only gets a click listener and is never added to views.
        createActionView()?.setOnClickListener(ActionClickListener(item))

        // 宿主已挂载时立即通知，否则等挂载到窗口后再通知一次
        if (parent.isAttachedToWindow) {
            item.progressListener?.onAttached(parent, views)
        } else {
            parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(p0: View) {
                    // The listener removes itself first, so the notification happens on the first
                    // attach only and is not repeated on a later reattach.
                    parent.removeOnAttachStateChangeListener(this)
                    item.progressListener?.onAttached(parent, views)
                }

                override fun onViewDetachedFromWindow(p0: View) {
                }
            })
        }
        return root
    }

    abstract fun createContentView(context: Context, parent: ViewGroup, item: AdItem): View
    /**
     * Each slot hook returns null by default, which skips that slot entirely.
     */
    open fun createContainerView(): ViewGroup? = null
    open fun createTitleView(): TextView? = null
    open fun createSubtitleView(): TextView? = null
    open fun createFooterView(): TextView? = null
    open fun createIconView(): ImageView? = null
    open fun createPictureView(): ImageView? = null
    open fun createActionView(): View? = null

}
