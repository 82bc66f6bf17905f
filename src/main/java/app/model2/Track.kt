/*
 * Carries one track's metadata as an immutable Parcelable data class, so it can be written into an
 * Android Parcel and rebuilt from it. writeToParcel and the Parcel constructor must visit the ten
 * fields in the same order with matching write and read calls, and CREATOR builds tracks through
 * that constructor. Two derived flags test url against decoded strings via o00Oo0O0.o00Oo0oo and
 * are false whenever url is null.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.text.helper.TextBuildHelper
import app.text.secure.strings.impl.StringDecoder
import codec.bytes.ByteStringDecoder
import oOOo0o.oo0Oo00.o00Oo0O0

data class
Track (

        val id: Long? = 0L,
        val title: String? = "",
        val artist: String? = "",
        val duration: Long? = 0L,
        val url: String? = "",
        val timestamp: Long = 0L,
        val album: String? = "",
        val genre: String? = "",
        val coverUrl: String? = "",
        val fileName: String? = null

) : Parcelable
{

    // url 是否属于第一种格式
    val isPrimaryUrlKind: Boolean
                 get() = url != null && o00Oo0O0.o00Oo0oo(url,
                    StringDecoder.decode(byteArrayOf(), 101), false, 2
                 )

    // url 是否属于第二种格式
    val isSecondaryUrlKind : Boolean
                 get() = url != null && o00Oo0O0.o00Oo0oo(url,
                    StringDecoder.decode(byteArrayOf(), 111), false, 2
                 )

    // Parcelable functions
    override fun describeContents() = 0
    // Writes the fields in constructor order. id and duration go through writeValue so a null Long
    // survives the round trip. timestamp is non-null, so it uses writeLong.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeValue (this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.artist)
        parcel.writeValue (this.duration)
        parcel.writeString(this.url)
        parcel.writeLong  (this.timestamp)
        parcel.writeString(this.album)
        parcel.writeString(this.genre)
        parcel.writeString(this.coverUrl)
        parcel.writeString(this.fileName)
    }

    // Reads the fields back in exactly the write order. readValue returns the boxed Long or null,
    // and as? Long also yields null for any other value. Changing one side without the other
    // shifts every following field.
    constructor(parcel: Parcel):
            this (
                    parcel.readValue (Long::class.java.classLoader) as? Long,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue (Long::class.java.classLoader) as? Long,
                    parcel.readString(),
                    parcel.readLong  (),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

    // Named CREATOR so the Android Parcelable mechanism can find it as the static creator field.
    companion object CREATOR: Parcelable.Creator<Track>
    {
        override fun createFromParcel(parcel: Parcel): Track?
        {
            return Track(parcel)
        }

        override fun newArray(size: Int): Array<Track?>?
        {
            // Only allocates the array, and every slot stays null until the caller fills it.
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String
    {
        // Lists all ten fields in declaration order, each after its decoded label. A null field is
        // appended as the text null.
        val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 232)).append(id)
                .append(StringDecoder.decode(byteArrayOf(), 114)).append(title)
                .append(StringDecoder.decode(byteArrayOf(), 27)).append(artist)
                .append(StringDecoder.decode(byteArrayOf(), 64)).append(duration)
                .append(StringDecoder.decode(byteArrayOf(), 105)).append(url)
                .append(ByteStringDecoder.decode(byteArrayOf(), 255)).append(timestamp)
                .append(ByteStringDecoder.decode(byteArrayOf(), 125)).append(album)
                .append(StringDecoder.decode(byteArrayOf(), 195)).append(genre)
                .append(ByteStringDecoder.decode(byteArrayOf(), 235)).append(coverUrl)
                .append(StringDecoder.decode(byteArrayOf(), 85)).append(fileName)
        return TextBuildHelper.buildWithSuffix(byteArrayOf(90), 115, builder)
    }

}
