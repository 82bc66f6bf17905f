/*
 * Reads each emitted value as a nullable Boolean: when ValueMatcher accepts it, the ad load is
 * marked ended and the status text and its container are shown; otherwise the container is hidden,
 * but only while the status text is visible.
 */
package app.network.check.factory

import android.view.View
import androidx.lifecycle.Observer
import app.util.check.value.ValueMatcher

internal class AdLoadEndObserver<T>(val owner: NetworkCheckFragment2) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws ClassCastException if T carries a non-Boolean value, while null passes
        // through to the matcher.
        val isEnd = value as Boolean?
        if (ValueMatcher.matches(
                byteArrayOf(
                    37,
                    81
                ), 76, isEnd
            )
        ) {
            // Setting this flag lets the polling loop in NetworkCheckViewModel.waitAdLoadEnd
            // finish.
            owner.checkViewModel.adLoadEnd = true
            with(NetworkCheckFragment2.binding(owner)) {
                statusBinding.statusText.apply {
                    visibility = View.VISIBLE
                }
                statusBinding.root.visibility = View.VISIBLE
            }
        } else {
            with(NetworkCheckFragment2.binding(owner)) {
                with(statusBinding.statusText) {
                    if (visibility == View.VISIBLE) {
                        NetworkCheckFragment2.binding(owner).statusBinding.apply {
                            // INVISIBLE, unlike GONE, keeps the container's layout space.
                            root.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
