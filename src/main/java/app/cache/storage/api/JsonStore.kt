package app.cache.storage.api

import app.wechat.model.AuthInfoList

// Persists and restores an AuthInfoList.
interface JsonStore {
    fun save(data: AuthInfoList): Boolean
    fun load(): AuthInfoList?
}
