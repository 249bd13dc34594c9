/*
 * Runs three DispatchRunnable kinds against a real FormWebView under Robolectric: kind 17 on a
 * FormLoader, kind 18 on FormAssets built from stored consent info, and kind 19 on a
 * ConsentRequest. Each test seeds the loader fields or the consent shared preferences that the job
 * reads. It then runs the job directly on the test thread and checks the effect the job leaves
 * behind.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import consent.ConsentState;
import consent.FormLoader;
import consent.FormWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The consent form's timeout, its app assets, and clearing the permission once consent is settled. */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences stored = app.getSharedPreferences("consent", 0);
    private final FormLoader loader = new FormLoader(new FormWebView(app));

    @Test
    public void timeoutFailsPendingCallbackOnce() {
        consent.FormLoadCallback callback = new consent.FormLoadCallback();
        loader.pendingCallback.set(callback);
        new DispatchRunnable(loader, 17).run();
        assertEquals(4, callback.error.code);
        assertEquals("Web view timed out.", callback.error.message);
        assertNull(loader.pendingCallback.get());
        // The second run has no pending callback. It must return without throwing, which shows the
        // timeout reports a failure at most once.
        new DispatchRunnable(loader, 17).run();
    }

    @Test
    public void formGetsAppAssets() throws Exception {
        stored.edit().putInt("consent_status", 1).commit();
        new DispatchRunnable(new com.google.android.gms.internal.ads.FormAssets(app, loader,
                new consent.StoredInfo(stored)), 18).run();
        // The looper is drained before the last evaluated JavaScript is read, so any evaluation
        // the job posted has already run.
        ShadowLooper.idleMainLooper();
        String script = shadowOf(loader.webView).getLastEvaluatedJavascript();
        assertTrue(script.startsWith("UMP_configureFormWithAppAssets({") && script.endsWith("});"));
        // Index 31 is the length of UMP_configureFormWithAppAssets plus its opening parenthesis,
        // and the final two characters are the closing ");". What remains is the bare JSON object.
        JSONObject assets = new JSONObject(script.substring(31, script.length() - 2));
        assertFalse(assets.getString("app_name").isEmpty());
        assertTrue(assets.getString("app_icon").startsWith("data:image/png;base64,"));
        assertEquals(1, assets.getJSONObject("stored_infos_map").getInt("consent_status"));
    }

    /**
     * Returns whether kind 19 wrote "NULL" into Permission_Brightcell. The Brightcell preferences
     * are cleared first so an earlier call's value cannot carry over. Whether the activity is
     * finishing must match the result.
     */
    private boolean clears(boolean initialized, int status, Object form) {
        stored.edit().putInt("consent_status", status).commit();
        SharedPreferences permission = app.getSharedPreferences("Brightcell", 0);
        permission.edit().clear().commit();
        ConsentState state = new ConsentState(new consent.StoredInfo(stored), loader);
        state.initialized = initialized;
        loader.formRef.set(form);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DispatchRunnable(new consentflow.ConsentRequest(state, app, activity), 19).run();
        boolean cleared = "NULL".equals(permission.getString("Permission_Brightcell", null));
        assertEquals(cleared, activity.isFinishing());
        return cleared;
    }

    @Test
    public void settledConsentClearsPermissionAndFinishes() {
        // Status 2 or 3 clears the permission with or without a form. Status 1 clears only while a
        // form reference is set. An uninitialized state does not clear even with status 2.
        assertTrue(clears(true, 2, null));
        assertTrue(clears(true, 1, new Object()));
        assertTrue(clears(true, 3, null));
        assertFalse(clears(true, 1, null));
        assertFalse(clears(false, 2, null));
    }
}
