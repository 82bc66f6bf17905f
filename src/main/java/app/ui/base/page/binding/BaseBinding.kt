package app.ui.base.page.binding

/** Base of the guide pages' item holders (GuideFirstPage, ImageItemHolder), which add nothing to it. */
open class BaseBinding
