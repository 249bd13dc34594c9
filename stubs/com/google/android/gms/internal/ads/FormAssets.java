// Stand-in for the consent SDK's form assets holder: the Application, the FormLoader, the StoredInfo.
package com.google.android.gms.internal.ads;

import android.app.Application;

public final class FormAssets {
    public final Application application;
    public final consent.FormLoader formLoader;
    public final consent.StoredInfo storedInfo;

    public FormAssets(Application application, consent.FormLoader formLoader, consent.StoredInfo storedInfo) {
        this.application = application;
        this.formLoader = formLoader;
        this.storedInfo = storedInfo;
    }
}
