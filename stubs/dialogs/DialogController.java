// Stand-in for AndroidX's dialog controller: message what 1 dismisses the dialog it carries.
package dialogs;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public final class DialogController {
    public final Dialog dialog;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((Dialog) message.obj).dismiss();
        }
        return true;
    });

    public DialogController(Dialog dialog) {
        this.dialog = dialog;
    }
}
