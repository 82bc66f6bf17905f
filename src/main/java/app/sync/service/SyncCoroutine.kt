package app.sync.service

/** The sync step of [SyncService]: the delayed widget update (its run schedules the widget update in 3 s). */
typealias SyncCoroutine = DelayedWidgetUpdate
