package app.lockscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.core.common.ui.activity.LockActivity
import app.charging.anim.LockScreenFragment
import com.tz.gg.zz.lock.BatteryStatusWatcher

/**
 * The lock-screen screen: shows its page ([LockScreenFragment], the container, its options from the intent's
 * extras) over the lock screen and watches the battery while it lives.
 */
open class LockScreenActivity : LockActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(BatteryStatusWatcher(this))
        if (savedInstanceState == null) {
            val page = createPage().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(android.R.id.content, page).commit()
        }
    }

    protected open fun createPage(): Fragment = LockScreenFragment()
}
