package lib.recycler.decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider between the rows of a linear list of the given orientation. */
class LinearDividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
