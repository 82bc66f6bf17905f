/*
 * Carries the game-push plaque config through a Parcel. writeToParcel writes the four ad ids, then
 * adOption and adExtra, and ConfigCreator reads them back in that same order.
 */
package core.feature.push.game.page.plaque.model

import android.os.Parcel
import android.os.Parcelable

/** The game-push plaque page's config: up to four ad slots shown one after the other, and the ads' option and extra. */
class GamePushConfig(
    val firstAdId: String?,
    val secondAdId: String?,
    val thirdAdId: String?,
    val fourthAdId: String?
) : Parcelable {
    var adOption: String? = null
    var adExtra: String? = null

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel exactly; a string read out of turn lands in the wrong
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstAdId)
        parcel.writeString(secondAdId)
        parcel.writeString(thirdAdId)
        parcel.writeString(fourthAdId)
        parcel.writeString(adOption)
        parcel.writeString(adExtra)
    }

    class ConfigCreator : Parcelable.Creator<GamePushConfig> {
        override fun createFromParcel(parcel: Parcel): GamePushConfig =
            GamePushConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()).apply {
                // adOption and adExtra are not constructor parameters, so they are set after
                // construction, still in write order.
                adOption = parcel.readString()
                adExtra = parcel.readString()
            }

        override fun newArray(size: Int): Array<GamePushConfig?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GamePushConfig> = ConfigCreator()
    }
}
