/*
 * Reloads the content of every cached scene controller, either unconditionally or, when the call
 * comes from scenes, only after a stored timestamp is old enough.
 */
package app.scenes

import android.util.Log
import app.scenes.landing.ScenesLandingController
import app.storage.MmkvStore
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneLoader {

    companion object {
        /**
         * Lazy holder: callers read loader.value, and the single instance is built on the first
         * read.
         */
        val loader = lazy { SceneLoader() }
    }

    /**
     * The limit is 1000*60*60*4 = 14,400,000 ms; a missing key decodes to 0L, so the first call
     * from scenes always refreshes.
     */
    fun loadScenes(isFromScenes: Boolean)
    {
        // Refresh only when the stored time lies more than four hours back
        if (isFromScenes && System.currentTimeMillis() - MmkvStore.instance.kv.decodeLong(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 155), 0L) > 1000 * 60 * 60 * 4)
        {
            refreshScenes()
        }
        else if (!isFromScenes)
        {
            refreshScenes()
        }
    }

    fun refreshScenes()
    {
        val scenesList = ScenesManager.getInstance().getCachedScenes()
        Log.d(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 230), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 207) + scenesList.size)
        // Each cached value is cast to ScenesLandingController, so a value of any other type
        // throws ClassCastException here.
        for(mapItem in scenesList)
         (mapItem.value as ScenesLandingController).loadContent(null)
    }
}
