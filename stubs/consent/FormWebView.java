// Stand-in for the consent SDK's form web view (not rebuilt here).
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public final class FormWebView extends WebView {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FormWebView(Context context) {
        super(context);
    }
}
