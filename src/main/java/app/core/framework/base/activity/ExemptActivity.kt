package app.core.framework.base.activity

/** An activity that stays open when the app finishes its activities (see ActivityTracker.finishAllActivities). */
interface ExemptActivity
