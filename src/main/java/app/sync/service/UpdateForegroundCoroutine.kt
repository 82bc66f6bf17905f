package app.sync.service

import android.os.Bundle

/** The foreground-update step of [SyncService] with the start's extras; the service builds it and does not run it. */
class UpdateForegroundCoroutine(private val owner: SyncService, private val extras: Bundle?)
