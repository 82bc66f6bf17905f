package app.lockscreen

import androidx.fragment.app.Fragment
import app.charging.anim.ChargeAnimFragment

/** The lock screen shown while charging: the charging and clock page ([ChargeAnimFragment]). */
class ChargeAnimActivity : LockScreenActivity() {
    override fun createPage(): Fragment = ChargeAnimFragment()
}
