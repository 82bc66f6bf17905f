/*
 * Builds an entry holding a key and value, or only a folder value in saveValue, and hands it to
 * the aliased EventDispatcher. Every save method takes the same steps: create an entry seeded from
 * a byte array, a number and the value, put the fields, then dispatch. The methods differ only in
 * the creation helper, the dispatch helper and the numbers they pass.
 */
package app.storage3

import android.content.Context
import app.base.core.di.component.state.AppListState
import app.cache.debug.EventDispatcher as ToastUtils
import app.text.helper.TextBuildHelper
import app.util.text.codec.StringDecoder
import common.text.ByteStringDecoder

object SettingsStore {

    /**
     * Looked up through AppListState on every read, so this object never keeps its own reference.
     */
    private val context: Context get() = AppListState.baseAppComponent.context()

    /**
     * Called by TaskDataResponse; pairs checkAndCreateEntry with dispatchAndClear, while saveEntry
     * and saveItem pair it with dispatchDecodedAndClear.
     */
    fun saveRecord(key: String, value: String?) {
        TextBuildHelper.checkAndCreateEntry(byteArrayOf(),183,value).run {
            put(StringDecoder.decode(byteArrayOf(),182), key)
            put(ByteStringDecoder.decode(byteArrayOf(),36), value)
            // Dispatch follows both puts, so the entry it receives holds the key and the value.
            TextBuildHelper.dispatchAndClear(byteArrayOf(),248,ToastUtils,this)
        }
    }


    fun saveEntry(key: String, value: String?) {
        TextBuildHelper.checkAndCreateEntry(byteArrayOf(),85,value).run {
            put(StringDecoder.decode(byteArrayOf(),137), key)
            put(StringDecoder.decode(byteArrayOf(),178), value)
            TextBuildHelper.dispatchDecodedAndClear(byteArrayOf(),236,ToastUtils,this)
        }
    }

    fun saveBucket(key: String, value: String?) {
        TextBuildHelper.newEntryFromBytes(byteArrayOf(),3,value).run {
            put(ByteStringDecoder.decode(byteArrayOf(),59), key)
            put(StringDecoder.decode(byteArrayOf(),99), value)
            TextBuildHelper.dispatchDecodedAndClear(byteArrayOf(),57,ToastUtils,this)
        }
    }

    fun saveItem(key: String, value: String?) {
        TextBuildHelper.checkAndCreateEntry(byteArrayOf(),104,value).run {
            put(ByteStringDecoder.decode(byteArrayOf(),137), key)
            put(StringDecoder.decode(byteArrayOf(),105), value)
            TextBuildHelper.dispatchDecodedAndClear(byteArrayOf(),184,ToastUtils,this)
        }
    }
    fun saveAlbum(key: String, value: String?) {
        TextBuildHelper.newEntryFromBytes(byteArrayOf(),0,value).run {
            put(StringDecoder.decode(byteArrayOf(),218), key)
            put(ByteStringDecoder.decode(byteArrayOf(),157), value)
            TextBuildHelper.dispatchAndClear(byteArrayOf(),230,ToastUtils,this)
        }
    }



    fun  saveValue(folder: String?) {
        TextBuildHelper.newEntryFromBytes(byteArrayOf(),143,folder).run {
            put(StringDecoder.decode(byteArrayOf(),4), folder)
            TextBuildHelper.dispatchAndClear(byteArrayOf(),6,ToastUtils,this)
        }
    }
}
