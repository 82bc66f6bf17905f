/*
 * ARouter service contract that maps a web URL to a PageNavigator or null, and may throw
 * Resources.NotFoundException.
 */
package com.tz.gg.pipe.web

import android.content.res.Resources
import com.alibaba.android.arouter.facade.template.IProvider
import app.router.support.PageNavigator

interface WebViewInterruptServer : IProvider {
    @Throws(Resources.NotFoundException::class)
    fun resolveInterrupt(url: String?): PageNavigator?
}
