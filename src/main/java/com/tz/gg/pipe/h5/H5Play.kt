/*
 * ARouter provider contract with one availability check that takes a Context.
 */
package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface H5Play : IProvider {
    fun isAvailable(context: Context): Boolean
}
