package app.news

import androidx.fragment.app.Fragment
import app.download.model.BiConsumer
import app.library.model.AppListState
import app.library.model.DialogItem

/**
 * One scene pop-up: its icon, its texts (built once and kept, so that its steps can write their results into
 * them), the steps it runs, the checks that decide whether it shows, and an optional page of its own.
 */
abstract class BaseTabProvider {

    private var item: DialogItem? = null

    private var steps: AppListState? = null

    open fun iconRes(): Int = 0

    protected abstract fun createConfig(): DialogItem

    protected open fun createSteps(): AppListState? = null

    /** Order among the pop-ups that may show at the same time. */
    open fun priority(): Int = 0

    /** Quick check before the pop-up is prepared. */
    open fun canShow(arg: Any?): Boolean = true

    /** Work done before showing (scans, requests); false keeps the pop-up from showing. */
    open suspend fun prepare(arg: Any?): Boolean = true

    /** A page of its own in place of the common one; null shows the common page. */
    open fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment? = null

    fun currentItem(): DialogItem = item ?: createConfig().also { item = it }

    fun taskGroup(): AppListState? = steps ?: createSteps().also { steps = it }
}
