package app.scenes3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.download.model.Consumer
import app.junk.select.ad.ScenesViewModel
import app.landing.header.NewsLandingFragment
import app.model.VersionRecord
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Host of a scene: the scene's animation page runs its tasks, and once it hides, the landing page
 * ([NewsLandingFragment]) shows the scene's header and its body (more scenes or news) in the style it picks.
 */
class SceneActivity : AppCompatActivity() {

    /** The scene's model: the scene, its animation and its ad state. */
    val model: ScenesViewModel by lazy { ViewModelProvider(this).get(ScenesViewModel::class.java) }

    /** Set while an ad result waits for the screen; [firstLaunch] holds that result. */
    var busy = false
    var firstLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scenes_activity_scene)
        val record = IntentCompat.getParcelableExtra(intent, KEY_RECORD, VersionRecord::class.java)
        val scene = record?.let { ScenesManager.getInstance().getScene(it.type) }
        if (scene == null) {
            finish()
            return
        }
        ViewModelProvider(this).get(ScenesViewModel::class.java).selectScene(record)
        scene.showPermissionFragment(this, requireViewById<ViewGroup>(R.id.scene_anim_container), Consumer { visible ->
            if (!visible && !isFinishing) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.scene_landing_container, NewsLandingFragment()).commitAllowingStateLoss()
            }
        })
    }

    companion object {
        const val KEY_RECORD = "scene_record"

        @JvmStatic
        fun startActivity(context: Context, record: VersionRecord) {
            val intent = Intent(context, SceneActivity::class.java).putExtra(KEY_RECORD, record)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Resumes [continuation] with true once [activity] is in front (at once when it already is). */
        @JvmStatic
        fun observeState(activity: FragmentActivity, continuation: Continuation<Boolean>) {
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        source.lifecycle.removeObserver(this)
                        continuation.resume(true)
                    }
                }
            })
        }
    }
}
