/*
 * Orders app shortcuts by installedAt, largest value first, when used to sort a list.
 */
package app.news.popup

import app.library.model.AppShortcut

class DescendingComparator : Comparator<AppShortcut> {

    override fun compare(
        left: AppShortcut,
        right: AppShortcut
    ): Int {

        val leftTime =
            left.installedAt

        val rightTime =
            right.installedAt

        // recent first

        return compareValues(
            rightTime,
            leftTime
        )
    }
}
