package appkit.lib.common.main

import com.mc.cpyr.lib_common.R

/** lib_common's R.id under the name its widgets use. */
typealias AppListState = R.id

/** lib_common's R.layout under the name its widgets use. */
typealias LayoutIds = R.layout

/** lib_common's R.styleable under the name its widgets use. */
typealias StyleableIds = R.styleable
