/*
 * SplashActivity unchanged except that canShowWhenLocked always answers true.
 */
package app.feature.flags

import app.splash2.SplashActivity

class EnabledFlag : SplashActivity() {
    override fun canShowWhenLocked(): Boolean = true
}
