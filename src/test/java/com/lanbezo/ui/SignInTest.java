package com.lanbezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.TextView;

import com.lanbezo.MainLooper;
import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.data.Login;
import com.lanbezo.tracklib.db.TrackPreferences;

import model.ScannerType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.TrackServer;

/** Sign-in, the terms of use and the new-customer screen, against the tracking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TrackPreferences prefs = new TrackPreferences(app);
    private TrackServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, and tests read the chosen address back through baseUrl().
        server = TrackServer.start(0, TrackServer.DATA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LoginActivity signIn(String serverUrl, String user, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.server)).setText(serverUrl);
        ((TextView) activity.findViewById(R.id.username)).setText(user);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        // The click starts the request in the background, so callers wait on MainLooper for its
        // outcome.
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }

    @Test
    public void goodSignInStoresTheSessionAndRunsTheLauncher() throws Exception {
        LoginActivity activity = signIn(server.baseUrl(), "driver", "driver-pass");
        // The screen finishes only after the response is handled, so the stored values below are
        // read after that point.
        MainLooper.waitFor(activity::isFinishing);

        assertNotNull(prefs.getAuthToken());
        // A fresh session starts with the terms prompt raised, so the launcher shows the terms
        // next.
        assertTrue(prefs.getIsEulaPrompt());
        assertEquals(ScannerType.SOCKET_MOBILE, prefs.getScanner());
        // The login record keeps the server address and user name as text that Login.parse reads
        // back.
        Login login = Login.parse(prefs.getLogin());
        assertEquals(server.baseUrl(), login.getServer());
        assertEquals("driver", login.getUsername());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedSignInShowsTheServersPrompt() throws Exception {
        LoginActivity activity = signIn(server.baseUrl(), "driver", "wrong");
        MainLooper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the message text the server returned for the refused credentials, and
        // no token is stored.
        assertEquals("The user name or password is not right.", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        assertNull(prefs.getAuthToken());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        // An empty password is caught on the form: the field shows the required error, the button
        // stays enabled and nothing is started.
        LoginActivity activity = signIn(server.baseUrl(), "driver", "");
        TextView password = activity.findViewById(R.id.password);
        assertEquals(activity.getString(R.string.required_field), password.getError().toString());
        assertTrue(activity.findViewById(R.id.loginButton).isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notACustomerOpensContactsWithLinks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The label opens the new-customer screen, and the intent it started is then used to build
        // that screen.
        login.findViewById(R.id.notACustomerLabel).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NewCustomerActivity.class.getName(), intent.getComponent().getClassName());

        NewCustomerActivity activity = Robolectric.buildActivity(NewCustomerActivity.class, intent).setup().get();
        URLSpan[] email = ((TextView) activity.findViewById(R.id.email)).getUrls();
        URLSpan[] phone = ((TextView) activity.findViewById(R.id.phone)).getUrls();
        // The contact fields are turned into links, so their first spans carry mailto: and tel:
        // URLs.
        assertTrue(email[0].getURL().startsWith("mailto:"));
        assertTrue(phone[0].getURL().startsWith("tel:"));
    }

    private EulaActivity openEula(boolean readOnly) {
        // The extra chooses between accept mode (false) and a read-only view (true).
        Intent intent = new Intent(app, EulaActivity.class).putExtra("displayTermsOfUseReadOnly", readOnly);
        return Robolectric.buildActivity(EulaActivity.class, intent).setup().get();
    }

    @Test
    public void acceptingTheTermsRecordsItClearsThePromptAndRelaunches() throws Exception {
        MainLooper.waitFor(signIn(server.baseUrl(), "driver", "driver-pass")::isFinishing);
        // The launcher started by sign-in is discarded, so the next started activity is the one
        // the terms screen starts.
        shadowOf(app).clearNextStartedActivities();

        EulaActivity activity = openEula(false);
        activity.findViewById(R.id.buttonAccept).performClick();
        MainLooper.waitFor(activity::isFinishing);

        assertFalse(prefs.getIsEulaPrompt());
        // The server recorded the acceptance against the signed-in user.
        assertEquals("driver", server.acceptances.get(0).user);
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedAcceptanceShowsTheErrorAndStays() throws Exception {
        MainLooper.waitFor(signIn(server.baseUrl(), "driver", "driver-pass")::isFinishing);
        // An ended token makes the acceptance request fail with the server's session message.
        prefs.setAuthToken("ended");

        EulaActivity activity = openEula(false);
        activity.findViewById(R.id.buttonAccept).performClick();
        MainLooper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("Your session has ended. Please sign in again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(activity.isFinishing());
        // On failure the prompt flag stays raised and the server records no acceptance.
        assertTrue(prefs.getIsEulaPrompt());
        assertTrue(server.acceptances.isEmpty());
    }

    @Test
    public void readOnlyTermsOnlyClose() {
        EulaActivity activity = openEula(true);
        Button close = activity.findViewById(R.id.buttonAccept);
        // In read-only mode the accept button reads Close and finishes the screen without
        // contacting the server.
        assertEquals(activity.getString(R.string.Close), close.getText().toString());
        close.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(server.acceptances.isEmpty());
    }

    @Test
    public void loginIsStoredInItsTwoKeyForm() {
        // A record with exactly the keys s and u parses; a record with an extra key, or null
        // input, gives null.
        assertEquals("u1", Login.parse("{\"s\":\"http://h/\",\"u\":\"u1\"}").getUsername());
        assertNull(Login.parse("{\"s\":\"a\",\"u\":\"b\",\"x\":\"c\"}"));
        assertNull(Login.parse(null));
    }
}
