package app.storage4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.log.log
import app.text.codec.TextDecoder
import cipher.text.StringCipher

object FragmentNavigator {

    init {
        // Decoded once at class load; the result is not kept.
        StringCipher.decode(byteArrayOf(), 17)
    }

    /**
     * Navigates to a specified fragment within a designated container.
     *
     * This function performs the following:
     * - Logs debugging information about the navigation event.
     * - Begins a fragment transaction on the given manager.
     * - If the fragment is already added, it is shown.
     * - If the fragment is not added, it replaces the container's content,
     *   with or without a tag depending on whether a tag is provided.
     * - Commits the transaction to apply the changes.
     *
     * @param manager The FragmentManager that runs the transaction.
     * @param fragment The fragment to be displayed.
     * @param containerId The ID of the container where the fragment will be placed.
     * @param tag Tag for the fragment transaction. If empty, the fragment is replaced without a tag.
     */
    fun showFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        FragmentHelper.log(
            TextDecoder.decode(byteArrayOf(), 99),
            StringCipher.decode(byteArrayOf(), 112) + fragment + StringCipher.decode(byteArrayOf(), 92) + containerId
        )
        FragmentHelper.log(
            StringCipher.decode(byteArrayOf(), 51),
            StringCipher.decode(byteArrayOf(), 126) + fragment + TextDecoder.decode(byteArrayOf(), 203) + containerId
        )
        val transaction = manager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        transaction.commitAllowingStateLoss()
    }
}
