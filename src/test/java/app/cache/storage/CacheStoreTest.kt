package app.cache.storage

import app.settings.store.MmkvStore
import app.wechat.model.AuthInfo
import app.wechat.model.AuthInfoList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CacheStoreTest {

    /** The WeChat auth list is kept as JSON in the default MMKV and read back equal; its token is not logged. */
    @Test
    fun authInfoRoundTrips() {
        val store = CacheStore().store.value
        val list = AuthInfoList(listOf(AuthInfo(1, "wx", token = "token-t1")), 42L)
        store.save(list)
        assertEquals(list, store.load())
        assertTrue(ShadowLog.getLogs().none { "token-t1" in it.msg })
    }

    /** MmkvStore keeps the value it is given in the default MMKV, under its (hidden) key. */
    @Test
    fun mmkvStoreKeepsTheLong() {
        MmkvStore.instance.putLong(7L)
        assertEquals(7L, MmkvStore.instance.mmkv.decodeLong("", 0L))
    }
}
