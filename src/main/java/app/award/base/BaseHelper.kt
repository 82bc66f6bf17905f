package app.award.base

/** Base of the helpers that show a game's reward dialogs and report to a [BaseListener]. */
open class BaseHelper
