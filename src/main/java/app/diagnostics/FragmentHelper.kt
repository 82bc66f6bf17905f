/*
 * Wraps single-transaction fragment operations on a FragmentManager. addFragment logs the fragment
 * and container id, then shows a fragment that is already attached or adds it. replace swaps
 * whatever the container holds, and each method builds one transaction and commits it.
 */
package app.diagnostics

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import strings.ByteStringDecoder.StringDecoder
import app.text.codec.bytes.StringDecoder.ByteStringDecoder

object FragmentHelper {
    init {
        StringDecoder.decode(byteArrayOf(), 247)
    }

    fun addFragment(fm: FragmentManager, fragmentToAdd: Fragment, containerViewId: Int, fragmentTag: String) {
        Log.i(ByteStringDecoder.decode(byteArrayOf(), 172), ByteStringDecoder.decode(byteArrayOf(), 186) + fragmentToAdd + StringDecoder.decode(byteArrayOf(), 57) + containerViewId)
        Log.i(ByteStringDecoder.decode(byteArrayOf(), 244), ByteStringDecoder.decode(byteArrayOf(), 14) + fragmentToAdd + ByteStringDecoder.decode(byteArrayOf(), 99) + containerViewId)
        val ft = fm.beginTransaction()
        // An already added fragment is only shown, so it is not added to the container a second
        // time.
        if (fragmentToAdd.isAdded) {
            ft.show(fragmentToAdd)
        } else {
            // An empty tag is passed as null, so the fragment is added without a tag.
            if (fragmentTag.isEmpty()) {
                ft.add(containerViewId, fragmentToAdd, null)
            } else {
                ft.add(containerViewId, fragmentToAdd, fragmentTag)
            }
        }
        ft.commit()
    }

    fun replace(fm: FragmentManager, fragment: Fragment, containerViewId: Int, fragmentTag: String) {
        val ft = fm.beginTransaction()
        if (fragmentTag.isEmpty()) {
            ft.replace(containerViewId, fragment)
        } else {
            ft.replace(containerViewId, fragment, fragmentTag)
        }
        ft.commit()
    }
}
