/*
 * Relative layout that passes each touch event it sees to a touch recorder, set up from the
 * constructor's three strings, while never claiming the events for itself.
 */
package app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class InterceptLayout extends RelativeLayout {

    public final adkit.TouchRecorder touchHelper;
    // When set, touches are no longer passed to the recorder
    public boolean intercepting;

    public InterceptLayout(Context context, String label, String detail, String extra) {
        super(context);

        adkit.TouchRecorder tmp = new adkit.TouchRecorder(context);
        tmp.label = label;

        touchHelper = tmp;
        touchHelper.detail = detail;
        touchHelper.extra = extra;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if(!intercepting) {
            this.touchHelper.record(motionEvent);
        }

        // Returning false lets child views keep receiving the gesture.
        return false;
    }

}
