/*
 * Combines download progress callbacks with the router's provider contract in one interface.
 */
package com.mc.cpyr.lib_common.router.provider

import app.network.api.DownloadProgressListener
import com.alibaba.android.arouter.facade.template.IProvider

interface ToolInterceptor : DownloadProgressListener, IProvider
