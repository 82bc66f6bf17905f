/*
 * Holds one SecurityCheckImpl, built the first time checker is read.
 */
package app.security.data

import app.scene.data.model.impl.SecurityCheckImpl

/**
 * 延迟创建 SecurityCheckImpl 的持有者
 */
class CheckerRegistry {

    val checker: SecurityCheckImpl by lazy {
        SecurityCheckImpl()
    }
}
