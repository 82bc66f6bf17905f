package app.common.base.ui.component.activity

/** The lock-screen pages' host base under the name the charging page's exit dialog casts to: [app.base.core.common.ui.activity.LockActivity]. */
typealias BaseActivity = app.base.core.common.ui.activity.LockActivity
