package app.ui.notify.card.host.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.card.AdItem

/**
 * 构建器接口：约定统一构建入口。
 */
interface ViewBuilder {
    /**
     * 为给定条目构建视图。
     */
    fun build(context: Context, parent: ViewGroup, item: AdItem): View
}
