/*
 * Implements PageService by forwarding each call to a PageService fetched from ServiceRegistry
 * under a decoded key. When no service is registered, startActivity and launch start the intent
 * themselves, session is Session.ACTIVE, token and version are empty strings, isEnabled is false,
 * and the remaining calls do nothing.
 */
package app.zoom.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.bridge.core.service.ServiceRegistry
import app.text.codec.base.bytes.ByteStringDecoder

/**
 * ServiceDelegate
 *
 * Forwards every call to the registered [PageService], if any. Without one,
 * activities are started directly and default values are returned.
 */
internal object ServiceDelegate : PageService {

    // Looked up again on every call.
    val delegate: PageService?
        get() = ServiceRegistry
            .getService(ByteStringDecoder.decode(byteArrayOf(), 121)) as PageService?

    override fun startActivity(context: Context, intent: Intent) {
        // The run block executes only when delegate is null, because a present delegate's call
        // yields Unit, which is not null.
        delegate?.startActivity(context, intent) ?: run {
            // A context that is not an Activity has no task to join, so NEW_TASK is set; the
            // assignment replaces any flags already on the intent.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun pause() {
        delegate?.pause()
    }

    override fun initialize(context: Context) {
        delegate?.initialize(context)
    }

    override val session: Session
        get() = delegate?.session ?: Session.ACTIVE

    override fun launch(context: Context, intent: Intent) {
        delegate?.launch(context, intent) ?: run {
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun addListener(listener: TokenListener) {
        delegate?.addListener(listener)
    }

    override val token: String
        get() = delegate?.token.orEmpty()

    override val version: String
        get() = delegate?.version.orEmpty()

    override fun removeListener(listener: TokenListener) {
        delegate?.removeListener(listener)
    }

    override fun clearListeners() {
        delegate?.clearListeners()
    }

    override val isEnabled: Boolean
        get() = delegate?.isEnabled == true
}
