/*
 * Supplies a Fragment on demand, and declares RuntimeException for Java callers.
 */
package app.page.host.fragment

import androidx.fragment.app.Fragment

interface FragmentProvider {
    @Throws(RuntimeException::class)
    fun createFragment(): Fragment
}
