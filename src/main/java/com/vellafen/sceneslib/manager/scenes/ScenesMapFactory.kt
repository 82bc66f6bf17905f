/*
 * Each invoke returns a new, empty MutableMap from String to SceneInfo, so no two callers share
 * one map.
 */
package com.vellafen.sceneslib.manager.scenes

import app.model.SceneInfo

object ScenesMapFactory : () -> MutableMap<String, SceneInfo> {
    override fun invoke(): MutableMap<String, SceneInfo> {
        return mutableMapOf()
    }
}
