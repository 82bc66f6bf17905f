package app.scenes.wifi

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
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

/** A scene page's ad state observer: no ad hides the tip's part, an ad loaded later shows it again. */
internal fun tipComesBackWithAnAd(onAdState: (Boolean) -> Unit, tip: View, part: View) {
    tip.visibility = View.VISIBLE
    onAdState(false)
    assertEquals(View.INVISIBLE, part.visibility)
    onAdState(true)
    assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(tip.visibility, part.visibility))
}
