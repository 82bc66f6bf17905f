/*
 * Drives a scene landing screen. selectScene must run first, because it fills the lateinit request
 * and currentScene that the other methods read. Each play method takes one frame range (start,
 * middle or end) from the scene's SceneQuery, plays it on a Lottie view and reports through a
 * Consumer. runTask runs the bundle's items in a coroutine, pushing the bundle into taskQueue as
 * item states change. It then waits on adLoadedState, which registerAdCallback and waitAdLoadEnd
 * fill. showAdDialog shows the ad, or skips it when the record has no ad id.
 */
package app.junk.select.ad

import app.ads.dialog.AdDialogFragment
import app.ads.dialog.AdDialogFragment.Args
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.device.info.ProbeLog
import app.device.launchInScope
import app.ad.card.AdSlot
import app.download.model.Consumer
import app.download.model.TriConsumer
import app.ad.loader.AppInfoHelper
import app.model.ItemBundle
import app.model.SceneInfo
import app.model.SceneQuery
import app.model.VersionRecord
import app.scenes.landing.ScenesLandingController
import app.ui.base.binding.CommonViewModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import oO0Oo0Oo.o0Ooo000.OoooO_2
import oO0Oo0Oo.oO000OO0.ooO0O0OO.o0o0O0O0_2

class ScenesViewModel : CommonViewModel() {
    /**
     * Gets the same bundle object through oOo00000 whenever selectScene loads it or runTask
     * changes an item's state; items are mutated in place between pushes.
     */
    val taskQueue = OoooO_2<ItemBundle>()
    /**
     * Null means the ad state is still unknown, and waitAdLoadEnd keeps polling until it turns
     * non-null.
     */
    val adLoadedState = OoooO_2<Boolean>()
    lateinit var currentScene: ScenesLandingController
    lateinit var request: VersionRecord

    /**
     * Total budget for runTask's items plus the ad wait; times 1000, 8 gives 8000 ms.
     */
    val maxTaskSeconds = 8

    val sceneConfig: SceneInfo
        get() = currentScene.sceneInfo

    /**
     * Returns the first non-null adLoadedState seen within maxWaitMs, checking every 100 ms, or
     * false on timeout. A zero or negative wait times out at once.
     */
    suspend fun waitAdLoadEnd(maxWaitMs: Long): Boolean {
        // poll the ad state until it is known or the time runs out
        val result = withTimeoutOrNull(maxWaitMs) {
            while (true) {
                val s = adLoadedState.value
                if (s != null) return@withTimeoutOrNull s
                delay(100)
            }
            @Suppress("UNREACHABLE_CODE") false
        } ?: false

        // After a timeout the state is filled from hasKey, but the value returned is still the
        // timed-out false, not this lookup.
        if (adLoadedState.value == null) {
            val adId = request.name ?: ""
            val loaded = AppInfoHelper.instance.hasKey(adId)
            adLoadedState.oOo00000(loaded)
        }
        return result
    }

    /**
     * With no ad id the callback gets true at once, so the caller goes on without a dialog.
     */
    fun showAdDialog(fm: o0o0O0O0_2, callback: Consumer<Boolean>) {
        val adId = request.name
        if (adId.isNullOrEmpty()) {
            ProbeLog.logError(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 28),
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 154)
            )
            callback.accept(true)
            return
        }

        val tag = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 217)
        val bs = ByteArray(6)
        var i = 5
        while (i >= 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            i--
        }
        bs[0] = (bs[0].toInt() xor 130).toByte()
        ProbeLog.logError(
            tag,
            String(bs, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo) +
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 131) + adId
        )
        // The AdStatus passed in is ignored and true is always forwarded.
        val rr = Consumer<AdStatus> { _ -> callback.accept(true) }

        val args = Args(adId, false, false, false)
        val dlg = AdDialogFragment.show(args.adId, args.isReplay, rr)
        dlg.show(fm, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 27) + args.adId)
    }

    /**
     * Without a middle range the callback gets true at once and nothing plays. Otherwise the range
     * loops forever (repeatCount -1, RESTART) and the callback is not called here.
     */
    fun playLoopAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) {
        val query = sceneAnimation
        val loop = query?.middle
        if (loop == null) {
            callback.accept(true)
            return
        }
        val start = loop.first
        val end = loop.second

        view.setMinAndMaxFrame(start, end)
        view.speed = 1f
        view.repeatCount = -1
        view.repeatMode = LottieDrawable.RESTART
        view.playAnimation()
    }

    /**
     * request is set even when no scene matches record.type, but currentScene is set only on a
     * match. Both failure paths end with finishFlag set to true.
     */
    fun selectScene(record: VersionRecord?) {
        val ok = if (record == null) {
            ProbeLog.logError(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 72),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 177)
            )
            false
        } else {
            request = record
            val manager = ScenesManager.getInstance()
            val scene = manager.getScene(record.type)
            if (scene == null) {
                ProbeLog.logError(
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 36),
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 165) +
                        record.type + "]"
                )
                false
            } else {
                currentScene = scene
                val bundle = scene.getExtraPageConfig()
                bundle?.let { taskQueue.oOo00000(it) }
                true
            }
        }
        if (!ok) finishFlag.setValue(true)
    }

    /**
     * A missing or empty ad id settles the state as false at once, so waitAdLoadEnd returns on its
     * first check.
     */
    fun registerAdCallback() {
        val adId = request.name
        if (adId.isNullOrEmpty()) {
            adLoadedState.oOo00000(false)
            return
        }

        // data is cast to AdSlot<*>, so any other type throws ClassCastException.
        val callback = Consumer<Any?> { data ->
            val slot = data as AdSlot<*>
            ProbeLog.logDebug(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 23),
                slot.toString()
            )
            // Only a status whose ordinal is 2 updates adLoadedState, and the value comes from
            // hasKey rather than from the slot.
            if (slot.status.ordinal == 2) {
                val loaded = AppInfoHelper.instance.hasKey(adId)
                adLoadedState.oOo00000(loaded)
            }
        }
        AppInfoHelper.instance.matches(adId) { callback.accept(it) }
    }

    /**
     * Returns null when there are no codes. Otherwise unknown codes are dropped: codes [a, b, c]
     * with b unknown give two controllers, and all unknown give an empty list.
     */
    fun buildSceneList(): List<ScenesLandingController>? {
        val codes = request.codes
        if (codes == null || codes.isEmpty()) return null
        val out = mutableListOf<ScenesLandingController>()
        for (code in codes) {
            val scene = ScenesManager.getInstance().getScene(code)
            if (scene != null) out.add(scene)
        }
        return out
    }

    /**
     * Sets repeatCount to 0 and attaches LoopEndListener without calling playAnimation. The
     * callback fires when the view's animator next ends or is cancelled.
     */
    fun playAnimationOnce(view: LottieAnimationView, callback: Consumer<Boolean>) {
        view.repeatCount = 0
        view.addAnimatorListener(LoopEndListener(view, callback))
    }

    /**
     * This is the only method here that reports false, and only when the scene has no SceneQuery.
     * Otherwise it reports true, after the start range plays or at once when there is none.
     */
    fun playSceneAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) {
        val q = sceneAnimation
        if (q == null) {
            ProbeLog.logError(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 239),
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 197)
            )
            callback.accept(false)
            return
        }
        // The composition is loaded before the start range is checked, so it is set even when
        // nothing plays here.
        view.setAnimation(q.queryName)
        val r = q.start
        if (r == null) {
            callback.accept(true)
            return
        }
        val a = r.first
        val b = r.second
        view.setMinAndMaxFrame(a, b)
        view.speed = 1f
        view.repeatCount = 0
        view.repeatMode = LottieDrawable.RESTART
        view.addAnimatorListener(StepEndListener(view, r, callback))
        view.playAnimation()
    }

    /**
     * Calls createSceneConfig on every read, so each play method reads it once into a local.
     */
    val sceneAnimation: SceneQuery?
        get() = currentScene.createSceneConfig()

    fun playIntroAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) {
        val q = sceneAnimation
        val r = q?.end
        if (r == null) {
            callback.accept(true)
            return
        }
        // The items hook runs only when an end range exists, before that range starts playing.
        currentScene.sceneInfo.items?.invoke()
        val a = r.first
        val b = r.second
        view.setMinAndMaxFrame(a, b)
        view.speed = 1f
        view.repeatCount = 0
        view.repeatMode = LottieDrawable.RESTART
        view.addAnimatorListener(ResetAnimListener(view, r, callback))
        view.playAnimation()
    }

    /**
     * Reports progress as (item count, index, true). A null bundle or an empty item list waits 2 s
     * and reports (0, 0, true).
     */
    fun runTask(bundle: ItemBundle?, callback: TriConsumer<Int, Int, Boolean>) {
        launchInScope {
            if (bundle == null) {
                delay(2000)
                callback.accept(0, 0, true)
                return@launchInScope
            }

            val fList = bundle.items
            if (fList == null || fList.isEmpty()) {
                delay(2000)
                callback.accept(0, 0, true)
                return@launchInScope
            }

            val start = System.currentTimeMillis()
            for (i in fList.indices) {
                val item = fList[i]
                // Each item is set to state 2 and the bundle is pushed before its action runs,
                // then it is set to state 3. For 3 items the loop reports (3, 0) and (3, 1); (3,
                // 2) is reported only after the budget check below.
                item.state = 2
                taskQueue.oOo00000(bundle)
                item.action.invoke()
                item.state = 3
                if (i < fList.size - 1) {
                    taskQueue.oOo00000(bundle)
                    callback.accept(fList.size, i, true)
                }
            }

            val maxTimeout = 1000L * maxTaskSeconds
            val duration = System.currentTimeMillis() - start
            // Items taking 9000 ms exceed the 8000 ms budget and finish at once. Items taking 3000
            // ms leave up to 5000 ms for the ad wait, whose result is ignored.
            if (duration > maxTimeout) {
                taskQueue.oOo00000(bundle)
                callback.accept(fList.size, fList.size - 1, true)
                return@launchInScope
            }

            waitAdLoadEnd(maxTimeout - duration)
            callback.accept(fList.size, fList.size - 1, true)
        }
    }

}
