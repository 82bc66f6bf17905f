package app.screen.core.ui.swipe

import androidx.appcompat.app.AppCompatActivity
import com.tz.gg.zz.swipeback.SwipeBackLayout

/** An activity that can be closed by swiping its content away; subclasses mount [swipeBackLayout]. */
abstract class SwipeBackActivity : AppCompatActivity() {
    var swipeBackLayout: SwipeBackLayout? = null
}
