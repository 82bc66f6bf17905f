package com.tz.gg.zz.nfs

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news disk cache: a value per key in its own file; an unknown key is an error. */
@RunWith(RobolectricTestRunner::class)
class FileDiskKvTest {

    @Test
    fun keepsEachValueInAFileAndRefusesUnknownKeys() {
        val kv = DefaultDiskKvFactory(ApplicationProvider.getApplicationContext()).diskKv
        kv.put("feed", "{\"items\":[]}")
        assertEquals("{\"items\":[]}", FileDiskKv(ApplicationProvider.getApplicationContext()).get("feed"))
        try {
            kv.get("missing")
            throw AssertionError("no error for an unknown key")
        } catch (expected: NoSuchElementException) {
        }
    }
}
