/*
 * ARouter service contract that builds a FragmentProvider for a video page from a context and page
 * reference, either possibly null.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import app.page.host.PageRef
import app.page.host.fragment.FragmentProvider

interface KuaiShouVideo : IProvider {
    fun createVideo(context: Context?, ref: PageRef?): FragmentProvider?
}
