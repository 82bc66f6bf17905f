package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.library.model.LotteryRecordDaoImpl
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The battery scenes database: its file name is hidden, so Room refuses to build it; Room's own build serves its DAO. */
@RunWith(RobolectricTestRunner::class)
class ScenesBatteryDatabaseTest {

    @Test
    fun theHiddenNameStopsTheBuildWhileTheImplServesTheCheckpointDao() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            ScenesBatteryDatabase.getDatabase(context)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        val db = Room.inMemoryDatabaseBuilder(context, ScenesBatteryDatabase::class.java).build()
        val dao = db.checkpointDao()
        assertTrue(dao is LotteryRecordDaoImpl && dao === db.checkpointDao())
    }
}
