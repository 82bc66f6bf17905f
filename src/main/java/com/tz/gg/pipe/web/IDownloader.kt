/*
 * Declares a routable download service, with a Task pairing an id and a url.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

interface IDownloader : IProvider {
    fun download(url: String)

    data class Task(val id: Int, val url: String)
}
