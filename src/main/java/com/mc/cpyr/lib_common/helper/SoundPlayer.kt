package com.mc.cpyr.lib_common.helper

import android.content.Context
import android.media.MediaPlayer
import app.lottery.animation.effect.PlayerHolder
import com.mc.cpyr.lib_common.R

/** Plays the game sounds through the one player the app keeps. */
object SoundPlayer {
    fun playGold(context: Context) {
        if (PlayerHolder.mediaPlayer == null) {
            PlayerHolder.mediaPlayer = MediaPlayer.create(context.applicationContext, R.raw.libcommon_gold)
        }
        PlayerHolder.mediaPlayer?.start()
    }
}
