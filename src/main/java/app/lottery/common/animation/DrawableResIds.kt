package app.lottery.common.animation

import com.mc.cpyr.lib_common.R

/** lib_common's R.drawable under the name the lottery's coin animation uses. */
typealias DrawableResIds = R.drawable
