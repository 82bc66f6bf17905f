package core.ui.kit.base.page.fragment

import androidx.appcompat.app.AppCompatActivity

/** A screen hosting one page; [closePage] closes the page, and with it the screen. */
open class FragmentHostActivity : AppCompatActivity() {
    open fun closePage() {
        finish()
    }
}
