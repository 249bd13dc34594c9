// Stand-in for the Play services safe-parcel writer: each field is an (id, size) header and its payload.
package parcelio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginObject(Parcel parcel, int id) {
        writeHeader(parcel, id, 0);
        return parcel.dataPosition();
    }

    public static void finishObject(Parcel parcel, int position) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(position - 4);
        parcel.writeInt(end - position);
        parcel.setDataPosition(end);
    }

    /**
     * Id and size take two whole ints here; SafeParcelWriter packs a small size into the id's
     * upper 16 bits, or marks them 0xFFFF.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int position = beginObject(parcel, id);
            parcel.writeString(value);
            finishObject(parcel, position);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int position = beginObject(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObject(parcel, position);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int position = beginObject(parcel, id);
            parcel.writeStrongBinder(value);
            finishObject(parcel, position);
        }
    }
}
