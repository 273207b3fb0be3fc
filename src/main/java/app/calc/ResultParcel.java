/*
 * Carries a request id, a result code, two strings, a byte payload and a source string across
 * Android Parcels, rebuilt by CREATOR through the Parcel constructor.
 */
package app.calc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel implements Parcelable {
    public final Integer resultCode;
    public final String title;
    public final String summary;
    public final Integer requestId;
    public final byte[] payload;
    public final String source;

    public static final Creator<ResultParcel> CREATOR = new Creator() {
        @Override
        public ResultParcel createFromParcel(Parcel in) {
            return new ResultParcel(in);
        }

        @Override
        public ResultParcel[] newArray(int size) {
            return new ResultParcel[size];
        }
    };

    /**
     * Reads in write order: requestId, resultCode, title, summary, payload, source. Reordering
     * either side would shift every later field.
     */
    public ResultParcel(Parcel p) {
        requestId = p.readInt();
        resultCode = p.readInt();
        title = p.readString();
        summary = p.readString();
        payload = p.createByteArray();
        source = p.readString();
    }

    public ResultParcel(Integer requestId, Integer resultCode, String title, String summary, byte[] payload, String source) {
        this.requestId = requestId;
        this.resultCode = resultCode;
        this.title = title;
        this.summary = summary;
        this.payload = payload;
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // requestId and resultCode are unboxed by writeInt, so both must be non-null here; the
        // strings and payload may be null.
        dest.writeInt(requestId);
        dest.writeInt(resultCode);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeByteArray(payload);
        dest.writeString(source);
    }
}
