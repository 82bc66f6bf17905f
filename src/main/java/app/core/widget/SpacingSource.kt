package app.core.widget

/** The gap, in pixels, a grid decoration leaves around each cell. */
class SpacingSource(val spacing: Int)
