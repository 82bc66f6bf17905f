package support.media.player

import androidx.media2.common.MediaItem

/** A selection of a media item queued to a player host, with its two positions. */
class SelectFragment(val host: PlayerHost, val item: MediaItem, val first: Int, val second: Int)
