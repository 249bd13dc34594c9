package consentflow;

import android.app.Activity;
import android.content.Context;

/**
 * What DispatchRunnable kind 19 needs to clear the stored permission and finish the activity.
 */
public final class ConsentRequest {
    public final consent.ConsentState consent;
    public final Context context;
    /**
     * It is finished exactly when the stored permission is cleared, as ConsentJobsTest checks.
     */
    public final Activity activity;

    public ConsentRequest(consent.ConsentState consent, Context context, Activity activity) {
        this.consent = consent;
        this.context = context;
        this.activity = activity;
    }
}
