package sdk.popup.core.scenes.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * What a scene popup shows: its config position, its buttons, whether leaving shows an ad, the native ad, the
 * reward ad and the guide text, and the tag of where it came from.
 */
class ScenesBean(
    val position: Int,
    val showButtons: Boolean,
    val enableLeave: Boolean,
    val adId: String?,
    val rewardAdId: String?,
    val guideText: String?,
    var sourceTag: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(if (showButtons) 1 else 0)
        parcel.writeInt(if (enableLeave) 1 else 0)
        parcel.writeString(adId)
        parcel.writeString(rewardAdId)
        parcel.writeString(guideText)
        parcel.writeString(sourceTag)
    }

    class BeanCreator : Parcelable.Creator<ScenesBean> {
        override fun createFromParcel(parcel: Parcel): ScenesBean = ScenesBean(
            parcel.readInt(), parcel.readInt() == 1, parcel.readInt() == 1,
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<ScenesBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScenesBean> = BeanCreator()
    }
}
