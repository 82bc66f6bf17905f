package gallery.job

/** Where the recycle bin's selection stands: a selection under way, or one just taken up. */
enum class JobStatus {
    SelectPending,
    SelectFinished
}
