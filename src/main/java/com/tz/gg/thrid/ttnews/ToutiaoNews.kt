/*
 * ARouter service contract for news pages: it creates a FragmentLoader from six string values,
 * wraps one fragment into another, and opens news from a context, package, class name and share
 * flag.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import app.page.host.loader.FragmentLoader

interface ToutiaoNews : IProvider {
    fun createNewsItem(ad: String?, user: String?, code: String?, channel: String?, localTime: String?, epnfId: String?): FragmentLoader?
    fun wrapFragment(ad: Fragment?): Fragment?
    fun openNews(context: Context?, localTime: String?, localPkg: String?, className: String?, isShare: Boolean)
}
