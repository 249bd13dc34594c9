package app.core;

import android.app.Activity;

/**
 * Overlay shown over an activity; closing it finishes that activity.
 */
public final class OverlayController {
    public final Activity activity;
    public int closeReason;

    public OverlayController(Activity activity) {
        this.activity = activity;
    }

    /**
     * This only finishes the activity and leaves closeReason as it is.
     */
    public void dismiss() {
        activity.finish();
    }
}
