package com.vellafen.sceneslib.manager.scenes

object ScenesMapFactory : () -> MutableMap<String, ScenesInfo> {
    override fun invoke(): MutableMap<String, ScenesInfo> {
        return mutableMapOf()
    }
}
