/*
 * ARouter provider contract holding an active flag, with a setter and a getter, plus a TimeTicker
 * config.
 */
package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.clock.ticker.common.TimeTicker

interface KL: IProvider {
    fun setActive(active: Boolean)
    val config: TimeTicker
    fun isActive() : Boolean
}
