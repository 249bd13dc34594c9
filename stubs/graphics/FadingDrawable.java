// Stand-in for a library's fading drawable.
package graphics;

import android.graphics.drawable.ColorDrawable;

public class FadingDrawable extends ColorDrawable {
    public boolean animating;

    public void animate(boolean start) {
        animating = start;
    }
}
