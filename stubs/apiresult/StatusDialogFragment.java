// Stand-in for Play services' error dialog fragment (not rebuilt here).
package apiresult;

import android.app.Dialog;
import android.content.DialogInterface;

public final class StatusDialogFragment {
    public Dialog dialog;
    public boolean dismissed;

    public void onDismiss(DialogInterface dialog) {
        dismissed = true;
    }
}
