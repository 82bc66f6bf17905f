package app.news.popup

import app.library.model.AppShortcut
import app.news.BaseTabProvider
import java.util.concurrent.atomic.AtomicReference

/** A scene pop-up about installed apps: the apps its check found ([pages]) are what its page lists. */
abstract class TabController : BaseTabProvider() {

    val pages = AtomicReference<List<AppShortcut>>()

    fun currentPages(): List<AppShortcut>? = pages.get()

    /** The pop-up's text that shows how many apps were found: its hint. */
    fun countLabel(): CountLabel = CountLabel(this)

    class CountLabel(private val owner: TabController) {
        fun update(text: CharSequence) {
            owner.currentItem().hint = text
        }
    }
}
