/*
 * Carries a code, a topic id and a byte array across Android Parcels; CREATOR rebuilds an instance
 * through the Parcel constructor, which must read fields in the order writeToParcel writes them.
 */
package app.calc;

import android.os.Parcel;
import android.os.Parcelable;

public final class NumberParcel implements Parcelable {
    public final byte[] data;
    public final int topicId;
    /**
     * Boxed but written with writeInt, so it must be non-null when the parcel is written.
     */
    public final Integer code;

    public static final Creator<NumberParcel> CREATOR = new Creator() {
        @Override
        public NumberParcel createFromParcel(Parcel in) {
            return new NumberParcel(in);
        }

        @Override
        public NumberParcel[] newArray(int size) {
            return new NumberParcel[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them: code, topicId, then data.
     */
    public NumberParcel(Parcel in) {
        code = in.readInt();
        topicId = in.readInt();
        // createByteArray returns null when writeByteArray was given null, so data can round-trip
        // as null.
        data = in.createByteArray();
    }

    public NumberParcel(Integer code, int topicId, byte[] data) {
        this.code = code;
        this.topicId = topicId;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(this.topicId);
        dest.writeByteArray(data);
    }
}
