package app.base.core.common.widget.view

/** Helper the weather widget providers hold while they update their widgets. */
class WidgetViewHelper
