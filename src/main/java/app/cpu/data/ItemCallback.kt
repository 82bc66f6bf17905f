/*
 * Declares one callback that receives a NewsFeedFragment as its result.
 */
package app.cpu.data

interface ItemCallback {
    fun onResult(event: NewsFeedFragment);
}
