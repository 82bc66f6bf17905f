/*
 * Base for objects that bind their content onto a supplied Android View.
 */
package app.cpu.data

import android.view.View

abstract class TabViewBinder {
	abstract fun bind(view: View)
}
