/*
 * Sends values to EventDispatcher: each save method builds an entry with a TextBuildHelper
 * factory, puts the key and value under decoded field names, then hands the entry to
 * dispatchDecodedAndClear; removeValue only calls trackScreen.
 */
package app.storage

import android.content.Context
import app.base.di.AppListState
import app.cache.debug.EventDispatcher
import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import codec.text.ByteStringDecoder

class PreferenceWriter {
    companion object {
        /**
         * Created once when the companion is initialized, though the public constructor still
         * allows other instances.
         */
        val instance = PreferenceWriter()
    }

    // Throws UninitializedPropertyAccessException while baseAppComponent is not set yet
    private fun getContext(): Context {
        return AppListState.baseAppComponent.context()
    }

    fun saveValue(value: String?) {
        TextBuildHelper.newEntryFromBytes(byteArrayOf(), 245, value).apply {
            put(StringDecoder.decode(byteArrayOf(), 153), value)
            TextBuildHelper.dispatchDecodedAndClear(byteArrayOf(), 197, EventDispatcher, this)
        }
    }

    fun savePair(key: String, value: String?) {
        // Unlike the other two save methods, this one starts from checkAndCreateEntry rather than
        // newEntryFromBytes.
        TextBuildHelper.checkAndCreateEntry(byteArrayOf(), 187, value).apply {
            put(ByteStringDecoder.decode(byteArrayOf(), 78), key)
            put(StringDecoder.decode(byteArrayOf(), 176), value)
            // Dispatch comes last so the entry already carries both fields when it is sent.
            TextBuildHelper.dispatchDecodedAndClear(byteArrayOf(), 152, EventDispatcher, this)
        }
    }

    fun saveLabeledPair(key: String, value: String?) {
        TextBuildHelper.newEntryFromBytes(byteArrayOf(), 138, value).apply {
            this.put(ByteStringDecoder.decode(byteArrayOf(), 175), key)
            this.put(ByteStringDecoder.decode(byteArrayOf(), 181), value)
            TextBuildHelper.dispatchDecodedAndClear(byteArrayOf(), 79, EventDispatcher, this)
        }
    }

    fun removeValue() {
        EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 54))
    }
}
