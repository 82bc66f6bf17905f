/*
 * Maps config types to fixed indices 0 to 3, and integer status codes to CFGCODE values so callers
 * can read raw status numbers as named results.
 */
package app.ad.channel

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/**
 * 扩展函数：用于将配置类型枚举值转换为索引
 */
internal fun CFGTYPE.toIndex(): Int = when (this) {
    CFGTYPE.REPORT -> 0
    CFGTYPE.STRATEGY -> 1
    CFGTYPE.CONFIG -> 2
    CFGTYPE.UNKNOW -> 3
}

/**
 * 扩展函数：用于将错误码转换为错误码枚举值
 */
internal fun Int.toCfgCode(): CFGCODE = when (this) {
    // Codes 0 to 8 map in order. Any other value, such as -1 or 9, falls through to
    // FAIL_CONNECT_ERROR.
    0 -> CFGCODE.SUCCESS
    1 -> CFGCODE.FAIL_TASKING
    2 -> CFGCODE.FAIL_EXPIRES
    3 -> CFGCODE.FAIL_NET
    4 -> CFGCODE.FAIL_CONNECT_ERROR
    5 -> CFGCODE.FAIL_CONFIG_ERROR
    6 -> CFGCODE.FAIL_APIGET
    7 -> CFGCODE.FAIL_DEBUG
    8 -> CFGCODE.FAIL_ADFLAG
    else -> CFGCODE.FAIL_CONNECT_ERROR
}
