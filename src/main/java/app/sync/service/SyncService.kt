/*
 * An Android service that cannot be bound routes each start intent by its action to one of four
 * coroutine jobs launched in GlobalScope, so the jobs outlive the onStartCommand call. The
 * widget-enqueue, sync and widget-refresh jobs run on the IO dispatcher. Any other or missing
 * action runs the foreground-update job with the intent extras.
 */
package app.sync.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.base.common.core.util.log.Logger
import app.core.data.state.AppListState
import app.support.text.codec.impl.StringDecoder
import kit.strings.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncService : Service(){

    val store= AppListState()

    companion object {
        // Starts the service with an explicit intent; any exception from startService is logged
        // and swallowed, so callers never see the failure.
        @JvmStatic
        fun startService(context: Context) {
            val startIntent =Intent(context, SyncService::class.java)
            try{
                context.startService(startIntent)
            }catch (e:Exception){
                Logger.e(e,StringDecoder.decode(byteArrayOf(), 102))
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val bundle=intent?.extras
        val action=intent?.action
        Logger.d(StringDecoder.decode(byteArrayOf(), 147)+action)
        // Bundle.getInt yields 0 for a missing key, so the session is logged only when the extras
        // carry a non-zero value.
        bundle?.run {
            val session=getInt(ByteStringDecoder.decode(byteArrayOf(), 4))
            if(session!=0) {
                Logger.d(ByteStringDecoder.decode(byteArrayOf(), 78) + session + "]")
            }
        }
        when(action){
            StringDecoder.decode(byteArrayOf(), 225)->{
                GlobalScope.launch (Dispatchers.IO){
                    WidgetEnqueueCoroutine(this@SyncService).run()
                }
            }
            ByteStringDecoder.decode(byteArrayOf(), 37)->{
                GlobalScope.launch (Dispatchers.IO){
                    SyncCoroutine(this@SyncService).run()
                }
            }
            StringDecoder.decode(byteArrayOf(), 128)->{
                GlobalScope.launch (Dispatchers.IO){
                    WidgetRefreshCoroutine(this@SyncService, this@SyncService).run()
                }
            }
            else->{
                // No dispatcher is given, so this job runs on Dispatchers.Default; a null intent
                // also lands here.
                GlobalScope.launch {
                    UpdateForegroundCoroutine(this@SyncService,bundle).run()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

}
