package app.scenes.wifi

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric

/** An AppCompat activity with an empty container, where the scene tests show a scene's pages. */
internal fun sceneHost(): Pair<AppCompatActivity, FrameLayout> {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
    val activity = controller.setup().get()
    val container = FrameLayout(activity).apply { id = View.generateViewId() }
    activity.setContentView(container)
    return activity to container
}
