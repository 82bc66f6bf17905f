package app.embed.web

import android.content.Context
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import app.router.support.PageNavigator
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2 as TaskDataResponse
import shared.text.StringDecoder

@Route(path = "/pipeext/web/interrupt")
class WebInterruptServer : WebViewInterruptServer {

    companion object {
        init {
            // Decoded when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 51)
        }
    }

    override fun resolveInterrupt(pid: String?): PageNavigator? {
        // The hash is compared first, so the id is decoded only on a likely match.
        return when {
            pid.hashCode() == 3327275 && pid == StringDecoder.decode(byteArrayOf(), 21) -> EmbedWebHandler()
            else -> PassthroughWebHandler()
        }
    }

    override fun init(context: Context?) {
    }

    class PassthroughWebHandler : PageNavigator {
        override fun attach(context: Context, pageData: TaskDataResponse, view: WebView) {
        }

        override fun onUrlLoaded(view: WebView, url: String) {
        }
    }
}
