package core.lib.common.ui

import com.mc.cpyr.lib_common.R

/** lib_common's R.layout under the name its header uses. */
typealias LayoutIds = R.layout
