/*
 * Carries a request of seven optional strings, a launch Intent, a callback and a finished flag in
 * a Parcelable form. The callback is held as a typed interface in memory and converted to a binder
 * when written and back when constructed. writeToParcel tags each field with a numeric id, so the
 * order and ids there define the parcel layout read back through CREATOR.
 */
package app.core;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequest extends parcel.ParcelableBase {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelCreator(0);
    public final String appId;
    public final String appName;
    public final String userId;
    public final String sessionKey;
    public final String deviceId;
    public final String locale;
    public final String region;
    public final Intent launchIntent;
    public final RequestCallback callback;
    public final boolean finished;

    public ParcelableRequest(
            String app_id,
            String app_name,
            String user_id,
            String session_key,
            String device_id,
            String locale,
            String region,
            Intent launch_intent,
            IBinder callback,
            boolean finished) {
        this.appId = app_id;
        this.appName = app_name;
        this.userId = user_id;
        this.sessionKey = session_key;
        this.deviceId = device_id;
        this.locale = locale;
        this.region = region;
        this.launchIntent = launch_intent;
        // The incoming binder is wrapped and unwrapped back to the callback interface; the
        // convenience constructors wrap their callback first, so every path goes through this
        // conversion.
        this.callback = (RequestCallback) binderwrap.BinderWrapper.unwrap(binderwrap.BinderWrapper.fromBinder(callback));
        this.finished = finished;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from beginObject is handed to finishObject after all fields, so every field
        // write must stay between those two calls.
        int p = parcelio.ParcelWriter.beginObject(parcel, 20293);
        parcelio.ParcelWriter.writeString(parcel, 2, this.appId);
        parcelio.ParcelWriter.writeString(parcel, 3, this.appName);
        parcelio.ParcelWriter.writeString(parcel, 4, this.userId);
        parcelio.ParcelWriter.writeString(parcel, 5, this.sessionKey);
        parcelio.ParcelWriter.writeString(parcel, 6, this.deviceId);
        parcelio.ParcelWriter.writeString(parcel, 7, this.locale);
        parcelio.ParcelWriter.writeString(parcel, 8, this.region);
        // The flags i are passed on to the Intent's own parcelling.
        parcelio.ParcelWriter.writeParcelable(parcel, 9, this.launchIntent, i);
        parcelio.ParcelWriter.writeBinder(parcel, 10, new binderwrap.BinderWrapper(this.callback));
        // The boolean has no dedicated writer: a header with id 11 and size 4 is written, then the
        // flag as an int, 1 for true and 0 for false.
        parcelio.ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(finished ? 1 : 0);
        parcelio.ParcelWriter.finishObject(parcel, p);
    }

    /**
     * Only the intent and callback are set; all strings are null and finished is false.
     */
    public ParcelableRequest(Intent intent, RequestCallback callback) {
        this(null, null, null, null, null, null, null, intent, new binderwrap.BinderWrapper(callback), false);
    }

    /**
     * Sets the strings and callback with no intent; finished is false.
     */
    public ParcelableRequest(
            String app_id,
            String app_name,
            String user_id,
            String session_key,
            String device_id,
            String locale,
            String region,
            RequestCallback callback) {
        this(app_id, app_name, user_id, session_key, device_id, locale, region, null, new binderwrap.BinderWrapper(callback), false);
    }
}
