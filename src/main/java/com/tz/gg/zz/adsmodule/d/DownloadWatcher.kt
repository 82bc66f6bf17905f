/*
 * Broadcast receiver that reacts to three intent actions, each compared against a decoded string.
 * For the first it reads a long id extra and, if positive, logs it and hands the queried download
 * record to DownloadSupport; for the second it only logs a positive id; the third is accepted and
 * ignored. A null context or intent makes it do nothing.
 */
package com.tz.gg.zz.adsmodule.d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import app.base.common.lib.util.log.Logger
import app.download.web.downloader.DownloadSupport
import app.security.strings.codec.impl.ByteStringDecoder
import support.text.StringCipher

class DownloadWatcher(ctx: Context) : BroadcastReceiver() {
    /**
     * Keeps the application context rather than ctx itself, so the receiver holds no reference to
     * a shorter-lived context.
     */
    val appContext: Context = ctx.applicationContext
    val isRegistered: AtomicBoolean = AtomicBoolean(false)
    /**
     * A getter with no backing field, so a fresh logger is fetched from Logger.forTag on every
     * access.
     */
    val downloader: Logger.AdLogger
        get() = Logger.forTag(ByteStringDecoder.decode(byteArrayOf(), 125))

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            when (intent.action) {
                ByteStringDecoder.decode(byteArrayOf(), 136) -> {
                    // Defaults to -1 when the extra is absent, so the id > 0 check rejects both a
                    // missing extra and any zero or negative id.
                    val id = intent.getLongExtra(ByteStringDecoder.decode(byteArrayOf(), 145), -1)
                    if (id > 0) {
                        downloader.info(StringCipher.decode(byteArrayOf(), 24) + id)
                        DownloadSupport.let {
                            val record = it.queryDownload(id)
                            it.handleDownload(record)
                        }
                    }
                }
                StringCipher.decode(byteArrayOf(), 17) -> {
                    // Same -1 default as above; here a positive id is only logged at debug level
                    // and nothing else happens.
                    val id = intent.getLongExtra(ByteStringDecoder.decode(byteArrayOf(), 104), -1)
                    if (id > 0) {
                        downloader.debug(StringCipher.decode(byteArrayOf(), 159) + id)
                    }
                }
                ByteStringDecoder.decode(byteArrayOf(), 248) -> {
                    // this action is received but needs no handling
                }
            }
        }
    }
}
