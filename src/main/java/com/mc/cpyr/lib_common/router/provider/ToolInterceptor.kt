package com.mc.cpyr.lib_common.router.provider

import appkit.tool.runtime.core.support.download.DownloadProgress.DownloadProgressListener
import com.alibaba.android.arouter.facade.template.IProvider

interface ToolInterceptor : DownloadProgressListener, IProvider
