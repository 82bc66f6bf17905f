package app.base.lib.core.remote.config

/** A value [RemoteConfig] handed out for a key. */
class RemoteResponse(val key: String, val value: String)
