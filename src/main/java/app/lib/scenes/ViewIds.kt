package app.lib.scenes

/** The scene pages' view ids, by name. */
object ViewIds {
    @JvmField
    val task_layout = R.id.task_layout
}
