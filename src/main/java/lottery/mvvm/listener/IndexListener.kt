/*
 * Callback contract for reporting which item position a user selected.
 */
package lottery.mvvm.listener

interface IndexListener {
    fun onIndexSelected(position: Int)
}
