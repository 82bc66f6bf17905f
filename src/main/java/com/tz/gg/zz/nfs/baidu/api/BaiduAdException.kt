package com.tz.gg.zz.nfs.baidu.api

/** A failed Baidu content (CPU) load, with the SDK's message, code and placement. */
class BaiduAdException(message: String) : Exception(message)
