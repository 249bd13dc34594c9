// Stand-in for AndroidX's ListView compatibility helper.
package autoscroll;

import android.widget.ListView;

public final class ListScrollCompat {
    private ListScrollCompat() {
    }

    public static void scrollBy(ListView listView, int delta) {
        listView.scrollListBy(delta);
    }
}
