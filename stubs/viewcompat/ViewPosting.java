// Stand-in for AndroidX's ViewCompat posting helper.
package viewcompat;

import android.view.View;

public final class ViewPosting {
    private ViewPosting() {
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
