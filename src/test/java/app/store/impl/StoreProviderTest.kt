/*
 * Writes the store's JSON into MMKV and checks that the provider parses the sections back, and
 * that text which isn't JSON gives a store with all three sections empty instead of an exception.
 */
package app.store.impl

import app.data.store.storage.MmkvStorage
import app.home.wifi.repo.model.ConnectionRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreProviderTest {

    @Test
    fun storedSectionsAreReadBackAndUnreadableOnesGiveEmptySections() {
        // the key is hidden (""): the store is written where the provider reads it
        val kv = MmkvStorage.instanceLazy.value.kv
        kv.encode("", """{"connected":[{"id":3,"type":2,"timestamp":5}],"pending":[],"history":[]}""")
        val store = StoreProvider().getStore()
        // The JSON's id 3, type 2 and timestamp 5 come back as ConnectionRecord(3, 2, 5).
        assertEquals(listOf(ConnectionRecord(3, 2, 5)), store.connected)

        kv.encode("", "not json")
        val empty = StoreProvider().getStore()
        assertTrue(empty.connected.isEmpty() && empty.pending.isEmpty() && empty.history.isEmpty())
    }
}
