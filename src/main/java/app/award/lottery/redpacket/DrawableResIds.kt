package app.award.lottery.redpacket

import com.mc.cpyr.lib_common.R

/** lib_common's R.drawable under the name the gift dialog's count-down uses. */
typealias DrawableResIds = R.drawable
