// Stand-in for AndroidX's ComponentActivity: h is its default back action.
package androidx.activity;

import android.app.Activity;

public class c_2 extends Activity {
    public static void h(c_2 activity) {
        activity.finish();
    }
}
