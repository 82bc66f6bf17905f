package app.sync.service

import android.content.Context

/** The sync step of [SyncService]; the service builds it on its sync action and does not run it. */
class SyncCoroutine(private val appContext: Context)
