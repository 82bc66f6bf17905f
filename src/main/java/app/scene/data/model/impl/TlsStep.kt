package app.scene.data.model.impl

import kotlinx.coroutines.delay

/** SSL 攻击检测：等待 300ms 后固定返回 true */
suspend fun TlsStep(): Boolean {
    delay(300); return true
}
