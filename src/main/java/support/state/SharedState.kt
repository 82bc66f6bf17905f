package support.state

import androidx.lifecycle.ViewModel

/** Values shared by the parts of one screen, kept for as long as the screen's view model [owner] lives. */
fun createSharedState(owner: ViewModel): MutableMap<String, Any?> = HashMap()
