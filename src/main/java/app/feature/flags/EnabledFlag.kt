package app.feature.flags

import app.splash2.SplashActivity

class EnabledFlag : SplashActivity() {
    override fun shouldShowOnLockScreen(): Boolean = true
}
