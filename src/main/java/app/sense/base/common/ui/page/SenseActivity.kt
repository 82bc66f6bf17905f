package app.sense.base.common.ui.page

import androidx.appcompat.app.AppCompatActivity

/** A screen of one page; [exitPage] leaves it. */
open class SenseActivity : AppCompatActivity() {

    open suspend fun exitPage() {
        finish()
    }
}
