// Stand-in for AndroidX's ViewCompat: its table of view animators.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> animators = new WeakHashMap<>();

    private ViewSupport() {
    }
}
