package com.core.media.player.bgm.listener

import android.media.MediaPlayer
import app.music.bgm.BgmService

/** Starts the background music once the service's player is prepared. */
class BgmPreparedListener(val service: BgmService) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }
}
