/*
 * Drives LoginActivity under Robolectric after TestSupport.startServer(). A blank code is rejected
 * on the spot. A code the server refuses shows the server's message, and the activity stays open
 * with nothing saved.
 */
package com.cylera.soluiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cylera.soluiptv.helper.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Activity login;
    private TextView message;

    @Before
    public void setUp() throws Exception {
        // Started before setupActivity, which creates, starts and resumes the activity.
        TestSupport.startServer();
        login = Robolectric.setupActivity(LoginActivity.class);
        message = login.findViewById(R.id.tv_message);
    }

    @Test
    public void emptyCodeIsRefusedOnTheSpot() {
        ((EditText) login.findViewById(R.id.et_code)).setText("   ");
        // The expected message shows that a code of three spaces counts as empty.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.login_empty_code), message.getText().toString());
        // Null means no activity was started, so the screen did not move on.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusedCodeShowsTheServersMessageAndStays() throws Exception {
        ((EditText) login.findViewById(R.id.et_code)).setText("123456789");
        login.findViewById(R.id.btn_login).performClick();
        // The server's reply arrives asynchronously, so the test waits until the message view has
        // text before checking it.
        TestSupport.await(() -> message.length() > 0);
        assertEquals("This activation code is not active. Please renew your subscription.", message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // Confirms that the refused code was not stored under active_code.
        assertNull(Preferences.getString("active_code"));
    }
}
