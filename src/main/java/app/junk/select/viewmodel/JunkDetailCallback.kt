package app.junk.select.viewmodel

import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

/** The junk detail page whose rows a check listener serves. */
class JunkDetailCallback(val fragment: JunkDetailFragment)
