package com.mc.cpyr.lib_common

import com.mc.cpyr.lib_common.R

/** lib_common's R.id under the name its widgets use. */
typealias ViewIds = R.id
