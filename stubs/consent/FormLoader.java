// Stand-in for the consent SDK's form loader (not rebuilt here).
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<Object> pendingCallback = new AtomicReference<>();
    public final AtomicReference<Object> formRef = new AtomicReference<>();
    public final FormWebView webView;

    public FormLoader(FormWebView webView) {
        this.webView = webView;
    }
}
