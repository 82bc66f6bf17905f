/*
 * Runs a fixed chain of five network security checks and reports true only when every one returns
 * true. The order is app exception, certificate, TLS, phishing Wi-Fi, then ARP attack. Each step
 * moves to the IO dispatcher through withContext, so the calling coroutine suspends until that
 * step returns. The first false ends the chain at once, so later steps never run. The
 * SecurityCheckHolder is created lazily, once, on first read.
 */
package app.security.data

import app.network.receiver.WifiApInfo
import app.scene.data.model.impl.CertStep
import app.scene.data.model.impl.CheckAppExceptionCoroutine
import app.scene.data.model.impl.CheckArpAttackLambda
import app.scene.data.model.impl.CheckFishWifiCoroutine
import app.scene.data.model.impl.SecurityCheckHolder
import app.scene.data.model.impl.TlsStep
import kotlinx.coroutines.Dispatchers

/**
 * 安全检测仓库
 */
class SecurityCheckRepository {
    
    val checker: SecurityCheckHolder by lazy {
        SecurityCheckHolder()
    }

    /**
     * 执行网络安全检测：依次在 IO 线程运行各项检测，任一项失败即返回 false
     */
    suspend fun checkNetworkSecurity(wifi: WifiApInfo?): Boolean {
        // Reading checker here creates the lazy holder on the first call.
        if (!checker.let { 
            kotlinx.coroutines.withContext(Dispatchers.IO) { CheckAppExceptionCoroutine()() } 
        }) return false
        
        if (!checker.let { 
            kotlinx.coroutines.withContext(Dispatchers.IO) { CertStep() } 
        }) return false
        
        if (!checker.let { 
            kotlinx.coroutines.withContext(Dispatchers.IO) { TlsStep() } 
        }) return false
        
        if (!checker.let { 
            kotlinx.coroutines.withContext(Dispatchers.IO) { CheckFishWifiCoroutine()() } 
        }) return false
        
        if (!checker.let { 
            kotlinx.coroutines.withContext(Dispatchers.IO) { CheckArpAttackLambda()() } 
        }) return false
        
        // Reached only when all five steps returned true.
        return true
    }
}
