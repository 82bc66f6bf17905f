/*
 * Builds a parameter object for the given key through TextBuildHelper, puts the key into it again
 * under a decoded name, then hands it with EventDispatcher to TextBuildHelper.dispatch.
 */
package app.core.config.store

import android.content.Context
import app.base.di.dagger.app.holder.baseAppComponent
import app.cache.debug.EventDispatcher
import app.text.helper.TextBuildHelper
import app.util.text.codec.core.StringDecoder

object ConfigHelper {

    private fun getContext(): Context = baseAppComponent.context()

    fun storeValue(key: String) {
        val params = TextBuildHelper.build(byteArrayOf(), 68, key)
        params.put(StringDecoder.decode(byteArrayOf(), 241), key)
        val dispatcher = EventDispatcher
        TextBuildHelper.dispatch(byteArrayOf(), 141, dispatcher, params)
    }
}
