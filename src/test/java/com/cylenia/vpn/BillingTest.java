/*
 * Drives the subscription, integrity and update flows against one ServerState taken from
 * AppRun.server(). Tests switch fields of that state on to make the server demand integrity or
 * newer versions, then read what the app sent through requestsFor. Because the server is started
 * once and outlives each test, request counts are taken as a baseline before acting, and tearDown
 * puts the switched fields back.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylenia.vpn.dialogs.VipRequiredDialog;
import com.cylenia.vpn.fragment.GBillingDialog;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.network.RequestParams;
import com.google.android.vending.licensing.Policy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import replacement.server.ServerState;
import zerahide.vpn.R;

/**
 * Subscription dialog and licence check, integrity check on connect, update alerts.
 * (The purchase check is in PurchaseCheckTest.)
 */
@RunWith(AppTestRunner.class)
public class BillingTest {
    private ServerState state;

    @Before
    public void setUp() throws Exception {
        // AppRun.server() starts the server only on its first call, so every test gets the same
        // ServerState object with the requests of earlier tests still recorded.
        state = AppRun.server().getState();
    }

    @After
    public void tearDown() {
        // The server keeps running after this test, so these fields go back to the values the
        // other tests start from.
        state.integrityRequired = false;
        state.latestAppVersion = "0";
        state.minAppVersion = "0";
        // Clearing the controller makes AppRun.vpnState report -1 in the next test.
        AppClass.vpnController = null;
    }

    @Test
    public void subscriptionDialogFromVipDialogIsRefusedByTheLicenceCheckAndOffersTheWebShop() throws Exception {
        MainActivity activity = AppRun.startOnConnectionScreen();
        // Room refuses queries on the main thread, so AppRun.db runs each check on its own thread
        // while waitUntil keeps idling the main looper.
        AppRun.waitUntil("regions", () -> AppRun.db(() -> AppClass.getDatabase().appDao().getRegionById(4) != null));
        // With this flag cleared for region 4, the test expects the connect tap to open the
        // VIP-required dialog instead of connecting.
        AppRun.db(() -> {
            AppClass.getDatabase().appDao().setRegionFlag(4, false);
            return true;
        });
        AppRun.tapConnect(activity);
        // view() returns null until the dialog fragment is added and has created its view, so the
        // condition can be polled at any time.
        AppRun.waitUntil("VIP dialog", () -> view(activity, VipRequiredDialog.TAG) != null);
        view(activity, VipRequiredDialog.TAG).findViewById(R.id.choose_subscription_button).performClick();
        // The dialog can exist before its container is shown, so both conditions are awaited
        // before its state is read.
        AppRun.waitUntil("billing dialog", () -> view(activity, GBillingDialog.TAG) != null
                && view(activity, GBillingDialog.TAG).findViewById(R.id.billing_dialog_container).getVisibility() == View.VISIBLE);
        // The licensing stand-in refuses: the purchase error shows and only the web shop is offered.
        String refused = String.format(activity.getString(R.string.purchasing_error), ErrorHelper.getVpnErrorCode(Policy.NOT_LICENSED));
        AppRun.waitUntil("licence refused", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        GBillingDialog dialog = (GBillingDialog) activity.getSupportFragmentManager().findFragmentByTag(GBillingDialog.TAG);
        assertEquals(1, dialog.items.size());
        assertEquals(activity.getString(R.string.more_payment_options), dialog.items.get(0).title);
        // No purchase took place, so the app must not have asked the server for a purchase status.
        assertTrue(state.requestsFor(RequestParams.ACTION_PURCHASE_STATUS).isEmpty());
    }

    /**
     * Returns null both when no fragment has the tag and when its view is not yet created.
     */
    private static View view(MainActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    @Test
    public void integrityNonceLeadsToSecondConnectCarryingTheOutcome() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        state.integrityRequired = true;
        ShadowVpnService.setPrepareResult(null);
        // The count is taken before tapping, so connects from earlier tests or from startup are
        // not mistaken for this one.
        int connects = state.requestsFor(RequestParams.ACTION_CONNECT).size();
        AppRun.tapConnect(activity);
        // The first connect's reply carries a nonce and the app answers it with a second connect,
        // so at least two new records are needed.
        AppRun.waitUntil("second connect", () -> state.requestsFor(RequestParams.ACTION_CONNECT).size() >= connects + 2);
        ServerState.RequestRecord first = state.requestsFor(RequestParams.ACTION_CONNECT).get(connects);
        ServerState.RequestRecord retry = state.requestsFor(RequestParams.ACTION_CONNECT).get(connects + 1);
        assertTrue(first.reply.contains(RequestParams.INTEGRITY_NONCE));
        // Play Integrity cannot reach Play here: the retry reports the failed check.
        assertTrue(retry.params.toString(), "CANCELLED_CHECK".equals(retry.params.get(RequestParams.INTEGRITY_ERROR)));
    }

    @Test
    public void serverUpdateFlagsShowUpdateAlerts() {
        // Set before launch so the first update already sees a latest version that the test
        // expects to be above the app's own.
        AppRun.installHuaweiServices();
        state.latestAppVersion = "999";
        MainActivity activity = AppRun.startOnConnectionScreen();
        assertEquals(activity.getString(R.string.update_recommended_title), updateAlertTitle());

        // A version the server no longer serves: connecting shows the update-required alert.
        state.minAppVersion = "999";
        // A null prepare result means VpnService.prepare reports consent already given, so connect
        // goes ahead without the consent screen.
        ShadowVpnService.setPrepareResult(null);
        AppRun.tapConnect(activity);
        AppRun.waitUntil("update required", () -> activity.getString(R.string.update_required_title).equals(updateAlertTitle()));
    }

    private static String updateAlertTitle() {
        // The latest alert may be an earlier one that was closed, so it must also be showing
        // before its title is read.
        AppRun.waitUntil("update alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.title)).getText().toString();
    }
}
