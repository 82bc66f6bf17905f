/*
 * Gives a NewsSourceBase a file-backed key-value store and a DefaultKvSerializer, each created
 * lazily on first use.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import app.common.data.core.kv.DefaultKvSerializer
import app.cpu.data.NewsSourceBase

class DefaultDiskKvFactory(private val context: Context) :
    NewsSourceBase() {

    override val diskKv by lazy { FileDiskKv(context) }

    override val serializer by lazy { DefaultKvSerializer() }
}
