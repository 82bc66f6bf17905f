package app.splash

import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.loader.AdLoader
import app.launch.tasks.DelayedFinishCoroutine
import app.launch.tasks.EventConsumer
import flow.popup.model.FlowAdConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.pqzandroidjqh.vtctsfun.cum.R
import ui.splash.timeout.LoadTimeoutCoroutine
import ui.splash.timeout.TimeoutViewModel

/**
 * The flow-ad splash: shows the splash ad of a flow (its [FlowAdConfig] in extra [EXTRA_CONFIG]) and closes when
 * the ad closes or fails, or [TIMEOUT_MS] after it opened unless the ad showed; a bar shows that time running.
 */
class SplashActivity : FragmentActivity() {

    /** Whether the page goes on; false once the ad was clicked, so that it closes when the user comes back. */
    val allowed = AtomicBoolean(true)

    var timeoutJob: Job? = null

    private val timeout: TimeoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_flow_ad)
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as FlowAdConfig
        val bar = requireViewById<ProgressBar>(R.id.flow_ad_timeout_bar)
        timeout.progress.observe(this) { bar.progress = it.toInt() }
        timeout.job = lifecycleScope.launch { LoadTimeoutCoroutine(timeout, TIMEOUT_MS).loadTimeout() }
        timeoutJob = lifecycleScope.launch { DelayedFinishCoroutine(this@SplashActivity, TIMEOUT_MS).execute() }
        AdLoader.getInstance().loadSplashAd(config.stepAd1.orEmpty(), requireViewById(R.id.flow_ad_container), this,
            EventConsumer(this, config))
    }

    override fun onRestart() {
        super.onRestart()
        if (!allowed.get()) finish()
    }

    /** The params of the page's events: the flow's. */
    fun buildParams(config: FlowAdConfig): Map<String, Any?> = config.buildParams()

    companion object {
        const val EXTRA_CONFIG = "flow_ad_config"
        const val TIMEOUT_MS = 5000L
    }
}
