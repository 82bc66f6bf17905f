package support.media.player

/** Something that plays media and takes the selections queued to it. */
interface PlayerHost {
    fun enqueue(selection: SelectFragment)
}
