package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** A statistics SDK's start-up, found by its route: ARouter creates it and calls [init] with the app's context. */
interface SdkAnalyse : IProvider
