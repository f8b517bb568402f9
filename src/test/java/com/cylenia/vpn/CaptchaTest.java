/*
 * Reaches the connection screen by writing the acceptance and walkthrough preferences before
 * launch, then has the server demand a captcha on connect. The test reads the expected answer from
 * the server for this device's ID, types it into the captcha dialog and sends it. It then checks
 * that the next recorded connect carries the answer and that its reply asks for no new image.
 * tearDown clears the captcha demand and the singleton's dialog, both of which outlive the test.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cylenia.vpn.dialogs.CaptchaDialog;
import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.network.RequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;

import replacement.server.ServerState;
import zerahide.vpn.R;

/** The server asks for a captcha on connect; the answer goes with the next connect. */
@RunWith(AppTestRunner.class)
public class CaptchaTest {
    private ServerState server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server().getState();
    }

    @After
    public void tearDown() {
        server.captchaRequired = false;
        AppClass.vpnController = null;
        // The singleton keeps its dialog across tests, so a later test would otherwise see this
        // test's dialog as already showing.
        CaptchaDialog.SingletonHelper.INSTANCE.dialog = null;
    }

    @Test
    public void captchaFromConnectReplyIsAnsweredWithNextConnect() {
        Preferences.putLong2(1L, "tsv1");
        Preferences.putBoolean2("introduction_done", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitForScreen(activity, ConnectionFragment.class);
        // A null prepare result lets the connect proceed without a consent screen, so its reply
        // can bring the captcha.
        ShadowVpnService.setPrepareResult(null);
        server.captchaRequired = true;

        AppRun.tapConnect(activity);
        CaptchaDialog captcha = CaptchaDialog.getInstance(activity);
        AppRun.waitUntil("captcha dialog", () -> captcha.dialog != null && captcha.dialog.isShowing());
        // The server derives the answer from the device ID, so the same DeviceIdProvider the app
        // uses must give the ID here.
        String answer = server.captchaAnswer(new DeviceIdProvider().getDeviceId(activity));
        // Counted before sending, so get(connects) below is the first connect sent after the
        // answer.
        int connects = server.requestsFor(RequestParams.ACTION_CONNECT).size();

        captcha.captchaInput.setText(answer);
        // sendButtonIndex chooses which of these three button ids is the send button, in this
        // order.
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        captcha.dialog.findViewById(buttons[captcha.sendButtonIndex]).performClick();
        AppRun.waitUntil("next connect", () -> server.requestsFor(RequestParams.ACTION_CONNECT).size() > connects);
        List<ServerState.RequestRecord> sent = server.requestsFor(RequestParams.ACTION_CONNECT);
        ServerState.RequestRecord next = sent.get(connects);
        assertEquals(answer, next.params.get(RequestParams.CAPTCHA_RESULT));
        // A reply without a captcha image shows the server accepted the answer and did not ask
        // again.
        assertFalse("no new captcha", next.reply.contains(RequestParams.CAPTCHA_IMAGE));
    }
}
