package app.wechat.store

import app.cache.storage.api.JsonStore
import app.cache.storage.impl.GsonStore

/** Keeps the entry list (AuthInfoList) across starts; [dao] writes and reads it. */
class AuthInfoStore(val dao: JsonStore = GsonStore())
