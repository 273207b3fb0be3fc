/*
 * Parcelable creator that rebuilds a GoogleSignInAccount from a safe-parcel encoded Parcel.
 * createFromParcel validates the object header to find where the object ends, then reads tagged
 * fields until that position and stores each value by its id: an int, several strings, a Uri, a
 * long and a list of Scope. Unknown ids are skipped, and absent fields keep their null or 0
 * defaults. ensureAtEnd then checks that reading stopped exactly at the object's end. The
 * collected values are passed to the account's declared constructor via reflection, and a
 * reflective failure surfaces as IllegalStateException.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested length, as Parcelable.Creator requires.
        return new GoogleSignInAccount[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object's fields stop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        // Fields may arrive in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10: {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    // size is the field's payload length in bytes from the header; 0 means the
                    // list was written as absent, so it stays null.
                    int size = SafeParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        arrayList = null;
                        break;
                    }
                    arrayList = parcel.createTypedArrayList(creator);
                    // Jumping to the start plus size puts the loop at the next field header,
                    // however many bytes createTypedArrayList consumed.
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    str8 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping uses the length in the header, so the fields after an unknown one
                    // still line up.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position is not exactly end, which catches a payload that overran the
        // object's declared length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field id order, 1 through 12. The constructor is
        // package-private in the SDK, so it is reached by reflection from here.
        try {
            Constructor<GoogleSignInAccount> constructor = GoogleSignInAccount.class.getDeclaredConstructor(int.class, String.class, String.class,
                    String.class, String.class, Uri.class, String.class, long.class, String.class, List.class, String.class, String.class);
            constructor.setAccessible(true);
            return constructor.newInstance(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as the constructor not being found, becomes an
            // unchecked IllegalStateException for the caller that is reading the parcel.
            throw new IllegalStateException(e);
        }
    }
}
