package app.storage4

import app.log.Logger

/** The tagged logger of the fragment navigation lines. */
object FragmentHelper : Logger()
