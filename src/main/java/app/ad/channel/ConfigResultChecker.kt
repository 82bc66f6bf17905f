/*
 * Classifies an integer config status through toCfgCode into four yes-or-no checks: in progress,
 * expired, a group of failure codes, and success.
 */
package app.ad.channel

import app.spi.FeatureGate
import com.vimedia.core.kinetic.api.Constant.CFGCODE

/**
 * 配置错误检测实现
 *
 */
internal class ConfigResultChecker : FeatureGate {

    override fun isEnabled(status: Int): Boolean {
        // 任务进行中
        val code = status.toCfgCode()
        return code == CFGCODE.FAIL_TASKING
    }

    override fun isSupported(status: Int): Boolean {
        // 配置过期
        val code = status.toCfgCode()
        return code == CFGCODE.FAIL_EXPIRES
    }

    /**
     * True for FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET and FAIL_ADFLAG. It is
     * therefore also true for any unmapped number such as 42, which becomes FAIL_CONNECT_ERROR,
     * while FAIL_DEBUG (7) returns false.
     */
    override fun isAllowed(status: Int): Boolean {
        val code = status.toCfgCode()
        return code == CFGCODE.FAIL_NET ||
                code == CFGCODE.FAIL_CONNECT_ERROR ||
                code == CFGCODE.FAIL_CONFIG_ERROR ||
                code == CFGCODE.FAIL_APIGET ||
                code == CFGCODE.FAIL_ADFLAG
    }

    override fun isBlocked(status: Int): Boolean {
        // 是否是成功的错误码
        val code = status.toCfgCode()
        return code == CFGCODE.SUCCESS
    }
}
