/*
 * Declares a suspending source of ContentType check items.
 */
package app.security.check

import app.model.ContentType

// 检测项目提供者接口
interface ItemProvider {
    suspend fun getItems(): List<ContentType>
}
