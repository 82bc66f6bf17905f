package app.scene.data.model.impl

import kotlinx.coroutines.delay

/** 网页篡改检测：等待 300ms 后固定返回 true */
suspend fun CertStep(): Boolean {
    delay(300); return true
}
