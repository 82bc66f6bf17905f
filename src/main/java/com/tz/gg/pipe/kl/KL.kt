package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.base.common.data.GalleryItem

interface KL: IProvider {
    fun setActive(active: Boolean)
    val config: GalleryItem
    fun isActive() : Boolean
}
