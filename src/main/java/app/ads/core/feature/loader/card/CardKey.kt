package app.ads.core.feature.loader.card

/** The ad config card: the config text the server answered. */
data class CardKey(val value: String) {
    fun isValid(): Boolean = value.isNotEmpty()
}
