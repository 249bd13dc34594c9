/*
 * Walks a length-prefixed record in which each field carries its own size. Fields may therefore
 * arrive in any order, and any field that is absent keeps its default of null or false. The ten
 * collected values are then passed to the ParcelableRequest constructor in a fixed order.
 */
package app.core;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what ParcelableRequest.writeToParcel wrote: an object header, then one
 * (id, size, payload) field at a time; unknown ids are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator<ParcelableRequest> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableRequest createFromParcel(Parcel parcel) {
        // The first header int is read and dropped. The second is the body length, which is added
        // to the position just after it to give the absolute end. For example, with the length
        // read at offset 4 and a value of 100, the position is 8 and the end is 108.
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        String[] strings = new String[7];
        Intent intent = null;
        IBinder callback = null;
        boolean finished = false;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int next = parcel.readInt() + parcel.dataPosition();
            // Ids 2 to 8 fill the seven string slots: id 2 lands in strings[0] and id 8 in
            // strings[6], matching the order of the seven leading constructor arguments.
            if (id >= 2 && id <= 8) {
                strings[id - 2] = parcel.readString();
            } else if (id == 9) {
                intent = Intent.CREATOR.createFromParcel(parcel);
            } else if (id == 10) {
                callback = parcel.readStrongBinder();
            } else if (id == 11) {
                finished = parcel.readInt() != 0;
            }
            // Jumping to the recorded next offset keeps the walk aligned even when an id matches
            // no branch or a payload is read shorter than its declared size.
            parcel.setDataPosition(next);
        }
        return new ParcelableRequest(strings[0], strings[1], strings[2], strings[3], strings[4],
                strings[5], strings[6], intent, callback, finished);
    }

    @Override
    public ParcelableRequest[] newArray(int size) {
        return new ParcelableRequest[size];
    }
}
