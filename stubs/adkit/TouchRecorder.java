// Stand-in for the ads SDK's touch recorder (not rebuilt here).
package adkit;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class TouchRecorder {
    public String label;
    public String detail;
    public String extra;
    public final List<MotionEvent> events = new ArrayList<>();

    public TouchRecorder(Context context) {
    }

    public void record(MotionEvent event) {
        events.add(MotionEvent.obtain(event));
    }
}
