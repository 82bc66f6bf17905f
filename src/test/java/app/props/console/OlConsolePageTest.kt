package app.props.console

import android.os.Looper
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import app.ads.config.AdSlotGroup
import app.config.OnlineConfigData
import app.config.SessionManager
import com.google.gson.Gson
import com.tz.gg.appproxy.config.bean.WinMsg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The online ad config console dumps the session's config parts, with the record counts against their limits. */
@RunWith(RobolectricTestRunner::class)
class OlConsolePageTest {

    @After
    fun clear() {
        SessionManager.sessionHolder.value = null
    }

    private fun rows(): List<String> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val page = OlConsoleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.consoleList
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).map {
            val holder = list.adapter!!.createViewHolder(list, 0)
            @Suppress("UNCHECKED_CAST")
            (list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>)
                .onBindViewHolder(holder, it)
            (holder.itemView as android.widget.TextView).text.toString()
        }
    }

    /** Without a session all 13 rows show the (hidden, empty) "no session" text. */
    @Test
    fun withoutSessionEveryRowSaysSo() {
        assertEquals(List(13) { ": " }, rows())
    }

    /** A session's messages are counted by category; its slot group shows the record count against its limit. */
    @Test
    fun sessionRowsShowCountsAndLimits() {
        val config = OnlineConfigData()
        config.dConfig = Gson().fromJson("{\"limit\":5}", AdSlotGroup::class.java)
        config.winMsgs = listOf("a", "a").map { WinMsg().apply { cateType = it } }
        SessionManager.storeSession(config)
        val rows = rows()
        assertEquals(": 2a2}", rows[6])
        assertEquals(": null0(5)", rows[7])
    }
}
