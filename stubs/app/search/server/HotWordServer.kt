package app.search.server

import app.config.server.LocalJsonServer
import app.search.viewmodel.remote.SearchApi

/**
 * Stand-in for the search server (its address is not in the tree): a local HTTP server that answers SearchApi's
 * one call, GET hotwords, with the hot-word reply it holds (as Gson writes it).
 */
object HotWordServer : LocalJsonServer() {
    /** The hot-word reply the server hands out. */
    @Volatile
    var hotwords: SearchApi.HotWordsResponse = SearchApi.HotWordsResponse()

    override fun reply(path: String, query: String): Any? = if (path == "/hotwords") hotwords else null
}
