package core.base.app.common.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the activities that act on their intent: once created, the subclass handles it in [handleIntent]. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    abstract fun handleIntent()
}
