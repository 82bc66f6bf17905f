package com.vellafen.module.quavilor.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The search result page that the search view model opens with the searched word in its arguments (under the
 * same hidden key). The result source is not in the tree: the page shows the word it was given.
 */
class SearchResultFragment : Fragment() {

    val keyword: String
        get() = arguments?.getString(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 218)).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = keyword }
}
