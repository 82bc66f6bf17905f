/*
 * Version settings mapped from short JSON keys (t, update, ra, iac) that are Parcelable in form
 * only: writeToParcel writes the single int 1, and the creator turns that back into a VersionInfo
 * with all defaults. No field value survives a parcel round trip.
 */
package app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as oOOoo0O0

@SuppressLint("ParcelCreator")
open class VersionInfo(
    @field:oOOoo0O0("t") val type: Int = 0,
    @field:oOOoo0O0("update") var updateTime: Long = 0,
    @field:oOOoo0O0("ra") val retry: Boolean = false,
    @field:oOOoo0O0("iac") val ignoreCache: Boolean = false,
) : Parcelable {

    // Only a presence marker is written; the creator rebuilds a default instance.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin's Transient marks this JVM field transient, and Gson leaves out transient fields by
     * default, so priority and cached never come from JSON or go into it.
     */
    @Transient
    var priority: Int = 0

    @Transient
    var cached: Boolean = false

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VersionInfo> = VersionInfoCreator()
    }

    class VersionInfoCreator : Parcelable.Creator<VersionInfo> {

        override fun createFromParcel(parcel: Parcel): VersionInfo? {
            // A 0 marker gives null; any other int, such as the 1 written above, gives a fresh
            // default instance.
            return if (parcel.readInt() == 0) null else VersionInfo()
        }

        override fun newArray(size: Int): Array<VersionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
