package core.feature.push.ad.ext

/** The ad slot id a push step's ad name stands for: the name without surrounding blanks. */
val String.convId: String
    get() = trim()
