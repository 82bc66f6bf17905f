package app.sync.service

import android.os.Bundle

/** The foreground-update step of [SyncService]: puts the service in the foreground with the weather notification. */
class UpdateForegroundCoroutine(private val owner: SyncService, private val extras: Bundle?) {

    suspend fun run() {
        owner.startForeground(23841, WeatherNotification().updateNotification(extras))
    }
}
