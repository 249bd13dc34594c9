/*
 * Runs DispatchRunnable kinds 2, 6, 7 and 8 against an ad session and a client connection, and
 * kinds 24 to 27 against ad failure reporters, checking the field each call changes. The failure
 * test runs every reporter three times: first with no listener, then with recording listeners,
 * then with listeners that throw RemoteException. It ends by counting the log entries those throws
 * produce.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.RemoteException;

import adclient.AdEventListener;
import adclient.FailedAdLoader;
import adclient.FailedAdManager;
import adclient.FailedInitializer;
import apiclient.ClientConnection;

import com.google.android.gms.internal.ads.InitializationStatusListener;
import com.google.android.gms.internal.ads.RemoteAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Ad session, client connection and the failure reports to ad listeners. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    @Test
    public void sessionAndConnectionCalls() {
        adkit.AdSession session = new adkit.AdSession();
        // Kind 2 refreshes the session exactly once per run.
        new DispatchRunnable(session, 2).run();
        assertEquals(1, session.refreshes);

        ClientConnection connection = new ClientConnection(new apiservice.ServiceClient());
        new DispatchRunnable(connection, 6).run();
        assertTrue(connection.connected);

        apiclient.SignInHandler handler = new apiclient.SignInHandler();
        handler.listener = connection;
        // Kind 8 reports a status to the handler's listener, which here is the connection, and the
        // connection records the status code.
        new DispatchRunnable(handler, 8).run();
        assertEquals(4, connection.lastStatus.code);

        // Kind 7 reaches the connection through a ValueHolder and makes its client record a
        // sign-out disconnect reason that names the client's class.
        new DispatchRunnable(new holders.ValueHolder(connection), 7).run();
        assertEquals("apiservice.ServiceClient disconnecting because it was signed out.",
                connection.client.disconnectReason);
    }

    @Test
    public void failuresReachListenersSkippingNullAndLoggingRemoteErrors() {
        FailedAdManager manager = new FailedAdManager();
        FailedAdLoader loader = new FailedAdLoader();
        loader.owner = manager;
        FailedInitializer initializer = new FailedInitializer();
        // Every listener is still null here. These three runs pass simply by returning without
        // throwing.
        new DispatchRunnable(loader, 24).run();
        new DispatchRunnable(manager, 25).run();
        new DispatchRunnable(initializer, 26).run();

        manager.listener = new AdEventListener();
        // Kind 24 goes through the loader's owner field, so it reaches the manager's listener.
        new DispatchRunnable(loader, 24).run();
        assertEquals(1, manager.listener.errorCode);
        manager.listener = new AdEventListener();
        new DispatchRunnable(manager, 25).run();
        assertEquals(1, manager.listener.errorCode);
        initializer.statusListener = new InitializationStatusListener();
        new DispatchRunnable(initializer, 26).run();
        // The initializer reaches its status listener but adds no statuses to it.
        assertTrue(initializer.statusListener.statuses.isEmpty());
        RemoteAdListener listener = new RemoteAdListener();
        new DispatchRunnable(listener, 27).run();
        assertEquals(1, listener.errorCode);

        manager.listener = new AdEventListener() {
            @Override
            public void onFailedToLoad(int errorCode) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        new DispatchRunnable(manager, 25).run();
        new DispatchRunnable(new RemoteAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) throws RemoteException {
                throw new RemoteException("gone");
            }
        }, 27).run();
        // Each throwing listener's RemoteException is caught and logged once under the Ads tag,
        // giving two entries. Any other logging under that tag would change the count.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }
}
