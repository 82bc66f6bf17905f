package app.junk.select.ad

import app.scenes3.SceneActivity

/** A scene screen's wait for its ad: the screen that the ad's result goes back to. */
class SceneAdRequest(val activity: SceneActivity)
