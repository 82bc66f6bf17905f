/*
 * Plays a looping background track from a raw audio resource as a started service, driven only by
 * intents whose action is play, pause or stop. Every command works on the one mediaPlayer field:
 * play creates it if it is absent and starts it, pause holds the current position, and stop
 * releases it and sets it back to null. Low memory also releases it. The companion helpers send
 * the play and stop intents through startService.
 */
package app.music.bgm

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder

import com.core.common.base.util.log.Logger
import com.core.media.player.bgm.R
import com.core.media.player.bgm.listener.BgmPreparedListener

/**
 * <p>
 * bgm 服务
 *
 */
class BgmService : Service() {

    /**
     * Null means no player exists. Play then builds a new one, and stop or low memory release it
     * and null it again.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate() {
        super.onCreate()

        Logger.log("-BgmService-onCreate--")
    }

    /**
     * Returning null means the service can't be bound. It is reached only through startService
     * intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (null != mediaPlayer) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        Logger.log("-BgmService-onStartCommand--")
        // A null intent or a missing action returns the base result without touching the player.
        if (intent == null) return super.onStartCommand(null, flags, startId)

        val action = intent.action ?: return super.onStartCommand(intent, flags, startId)
        when (action) {
            "action_play" -> try {
                // The player is created only once. After a pause, a later play resumes from the
                // paused position rather than restarting.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.weather_bgm)
                    mediaPlayer!!.isLooping = true
                }
                mediaPlayer!!.setOnPreparedListener(BgmPreparedListener(this))
                mediaPlayer!!.start()
            } catch (e: Exception) {
                print(e.message)
            }

            "action_pause" -> if (mediaPlayer != null) {
                mediaPlayer!!.pause()
            }
            "action_stop" -> if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        @JvmStatic
        fun start(act: Context) {
            Logger.log("--start--BgmService")
            val i = Intent(act, BgmService::class.java)
            i.action = "action_play"
            act.startService(i)
        }

        @JvmStatic
        fun stop(act: Context) {
            val i = Intent(act, BgmService::class.java)
            i.action = "action_stop"
            act.startService(i)
        }
    }
}
