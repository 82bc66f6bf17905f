package app.wifi.home.base.viewmodel

import app.scenes.SceneLoader
import java.util.Observable
import java.util.Observer

/** On each system event of the home's receiver, refreshes the registered scenes. */
object ScenesEventObserver : Observer {
    override fun update(o: Observable?, arg: Any?) {
        SceneLoader.loader.value.refreshScenes()
    }
}
