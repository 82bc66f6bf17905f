package app.award.dialog

/** The tip dialogs (the red packet success one) under the name their dismiss listener takes. */
typealias TipsDialog = BaseBindingDialogFragment<*>
