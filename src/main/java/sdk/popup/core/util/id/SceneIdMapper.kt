package sdk.popup.core.util.id

/** Maps a popup's ad id to the ad SDK's scene id; the ids are the SDK's own, so an id maps to itself. */
object SceneIdMapper {
    fun map(adId: String): String? = adId.ifEmpty { null }
}
