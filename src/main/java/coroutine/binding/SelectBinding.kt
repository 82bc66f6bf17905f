package coroutine.binding

import kotlinx.coroutines.CoroutineScope

/** The scope a guide runs its wait in (GuideHelper launches on it). */
typealias SelectBinding = CoroutineScope
