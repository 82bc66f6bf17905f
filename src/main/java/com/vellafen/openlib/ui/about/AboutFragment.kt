/*
 * Builds the about page's single clickable text in code; each click runs the feedback runnable
 * created for that view.
 */
package com.vellafen.openlib.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.about.feed.OpenFeedRunnable
import kotlinx.coroutines.CoroutineScope

/** The about page: its feedback entry opens the feedback ("new feed") web page. */
class AboutFragment : Fragment() {
    /**
     * This is the fragment's lifecycleScope, so work launched through it is cancelled when the
     * fragment is destroyed.
     */
    val scope: CoroutineScope
        get() = lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = android.R.id.text1
            setOnClickListener(OpenFeedRunnable(this@AboutFragment).let { feed -> View.OnClickListener { feed.run() } })
        }
}
