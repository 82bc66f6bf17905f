/*
 * Holds one city's fields and carries them across Android Parcels. writeToParcel and the Parcel
 * constructor handle the same seven fields in the same order, and CREATOR lets the platform
 * rebuild single instances or arrays from a Parcel.
 */
package app.citypicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfo implements Parcelable {
    public String letter;
    public String code;
    public String id;
    public String name;
    public String pinyin;
    public String region;
    public boolean hot;


    public CityInfo() {

    }
    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in CityInfo(Parcel); swapping two writes
        // would shift every later value into the wrong field.
        dest.writeString(this.letter);
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pinyin);
        dest.writeString(this.region);
        // hot travels as the byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.hot ? 1 : 0));
    }

    public CityInfo(Parcel in) {
        this.letter = in.readString();
        this.code = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.pinyin = in.readString();
        this.region = in.readString();
        this.hot = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel source) {
            return new CityInfo(source);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
