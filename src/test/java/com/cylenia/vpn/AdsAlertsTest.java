/*
 * Robolectric tests that start the app from its first screen and check ads and alerts. They cover
 * the maintenance priority alert and its effect on a dismissed update alert, house image and video
 * ads during a free connection queue, and the dialog shown when the server changes the ad network
 * order. They also cover ad provider loading, and the VIP-required dialog with its rewarded ad.
 * Every case shares one ServerState, so tearDown restores each field a case may change, resets any
 * rewarded device and brings the tunnel down. Helpers wait for a dialog fragment's view before
 * reading its texts or buttons.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cylenia.vpn.dialogs.ConfigurationChangedDialog;
import com.cylenia.vpn.dialogs.VipRequiredDialog;
import com.cylenia.vpn.fragment.AdLoadingFragment;
import com.cylenia.vpn.fragment.loacaladdialog.LocalAdDialogFragment;
import com.cylenia.vpn.views.localadview.LocalAdView;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.network.RequestParams;

import cylenia.tapjoy.AdProvidersController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;

import replacement.server.ServerState;
import zerahide.vpn.R;

/** VIP-required dialog, ads and priority alerts, from the app's start. */
@RunWith(AppTestRunner.class)
public class AdsAlertsTest {
    private ServerState state;
    /**
     * Set only by the rewarded-ad case, so tearDown knows whose VIP balance and ad counters to
     * reset.
     */
    private String rewardedDevice;

    @Before
    public void setUp() throws Exception {
        state = AppRun.server().getState();
    }

    @After
    public void tearDown() throws Exception {
        // Each reset below undoes a change made by one of the cases, so the next case starts from
        // the server's usual replies.
        AppRun.server.setMaintenance(false);
        state.freeQueueSeconds = 0;
        state.houseVideoAds = false;
        state.adNetworkOrder = new int[]{3, 1, 2};
        // The device map is changed under the state's lock; the loop takes the same lock.
        synchronized (state) {
            state.devices.values().forEach(d -> d.queueReadyAt = 0); // a queue left by an ad not followed up
        }
        if (rewardedDevice != null) {
            synchronized (state) {
                ServerState.Device d = state.device(rewardedDevice);
                d.vipBalanceSeconds = 0;
                d.adsRewardedToday = 0;
                d.nextAdAt = 0;
            }
        }
        AppRun.tunnelDown(); // a connection left up would be taken over by the next case
        // Dropping the provider makes the next case wait for a freshly set-up one, rather than
        // seeing this case's.
        AdProvidersController.getInstance().provider = null;
    }

    /** Waits for the house ad dialog until its close button shows (after the countdown). */
    private static LocalAdView houseAd(MainActivity activity) {
        // The close button becomes visible only after the ad's countdown, so closing earlier would
        // not be possible.
        AppRun.waitUntil("house ad closable", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("LocalAdDialogFragment");
            return f instanceof LocalAdDialogFragment && ((LocalAdDialogFragment) f).localAdView != null
                    && ((LocalAdDialogFragment) f).localAdView.closeButton.getVisibility() == View.VISIBLE;
        });
        return ((LocalAdDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LocalAdDialogFragment")).localAdView;
    }

    private static List<String> dialogTexts(MainActivity activity, String tag) {
        // Any DialogFragment under the tag counts, but only once its view is inflated; the helper
        // then returns every text in that view.
        AppRun.waitUntil(tag, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && f.getView() != null;
        });
        return AppRun.texts(activity.getSupportFragmentManager().findFragmentByTag(tag).getView());
    }

    @Test
    public void maintenanceReplyShowsItsAlert() {
        // Maintenance is switched on before start, so the app's first server reply already carries
        // it.
        AppRun.server.setMaintenance(true);
        MainActivity activity = AppRun.startOnConnectionScreen();
        List<String> texts = dialogTexts(activity, "priority_dialog");
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.api_maintenance_mode_title)));
    }

    @Test
    public void maintenanceAlertLeavesADismissedUpdateAlertClosed() {
        AppRun.installHuaweiServices();
        // A latest version of "999" makes the server offer an update, which the app shows as an
        // alert.
        state.latestAppVersion = "999";
        MainActivity activity = AppRun.startOnConnectionScreen();
        AppRun.waitUntil("update alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        update.findViewById(R.id.update_not_now_button).performClick();
        AppRun.server.setMaintenance(true);
        // A null prepare result makes the VPN permission count as granted, so tapping connect goes
        // straight to the server.
        ShadowVpnService.setPrepareResult(null);
        AppRun.tapConnect(activity);
        List<String> texts = dialogTexts(activity, "priority_dialog");
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.api_maintenance_mode_title)));
        // The maintenance alert must not bring the dismissed update alert back.
        assertFalse(update.isShowing());
    }

    @Test
    public void queuedFreeConnectionShowsHouseImageAdThenConnects() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        // The queue is enabled only after start, so just the connect reply puts the free
        // connection in line.
        state.freeQueueSeconds = 3;
        ShadowVpnService.setPrepareResult(null);
        // Connect requests before the tap; the first connect after it is found at this index.
        int connects = state.requestsFor(RequestParams.ACTION_CONNECT).size();
        AppRun.tapConnect(activity);
        AppRun.waitUntil("ad dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(AdLoadingFragment.TAG) != null);
        LocalAdView ad = houseAd(activity);
        AppRun.waitUntil("image shown", () -> ad.imageView.getVisibility() == View.VISIBLE);
        AdLoadingFragment loading = (AdLoadingFragment) activity.getSupportFragmentManager().findFragmentByTag(AdLoadingFragment.TAG);
        // The ad must be counted as displayed before it is closed.
        AppRun.waitUntil("ad watched", () -> loading.adDisplayed);
        ad.closeButton.performClick();
        AppRun.waitUntil("ads closed", () -> activity.getSupportFragmentManager().findFragmentByTag("LocalAdDialogFragment") == null
                && activity.getSupportFragmentManager().findFragmentByTag(AdLoadingFragment.TAG) == null);
        // The server's queue answered first; after the ad the app connects again and gets its config.
        assertTrue(state.requestsFor(RequestParams.ACTION_CONNECT).get(connects).reply.contains(RequestParams.CONNECTION_QUEUE_TIME));
        AppRun.waitUntil("connect after the ad", () -> {
            List<ServerState.RequestRecord> all = state.requestsFor(RequestParams.ACTION_CONNECT);
            // At least two connects after the tap, and the last one without a queue time, means
            // the app reconnected and got a config.
            return all.size() > connects + 1 && !all.get(all.size() - 1).reply.contains(RequestParams.CONNECTION_QUEUE_TIME);
        });
        AppRun.waitWithTunnel("connected", () -> AppRun.vpnState() == 602);
    }

    @Test
    public void queuedFreeConnectionShowsHouseVideoAdThatCloses() {
        // A decoder for the server's H.264 video (Robolectric has none): it passes samples through.
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("passthrough.avc")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        // The input and output buffers are 1 << 20 = 1,048,576 bytes each; each input sample is
        // copied unchanged to the output.
        ShadowMediaCodec.addDecoder("passthrough.avc", new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in)));
        state.houseVideoAds = true;
        MainActivity activity = AppRun.startOnConnectionScreen();
        state.freeQueueSeconds = 3;
        ShadowVpnService.setPrepareResult(null);
        AppRun.tapConnect(activity);
        LocalAdView ad = houseAd(activity);
        AppRun.waitUntil("video shown", () -> ad.playerView.getVisibility() == View.VISIBLE);
        // The close button turns enabled only once the video has played through.
        AppRun.waitUntil("video watched", () -> ad.closeButton.isEnabled());
        ad.closeButton.performClick();
        // Once the ad has closed, the app connects; the case ends with that connection up, so that
        // the ad dialog's connect timer doesn't run into the next case.
        AppRun.waitUntil("ads closed", () -> activity.getSupportFragmentManager().findFragmentByTag("LocalAdDialogFragment") == null
                && activity.getSupportFragmentManager().findFragmentByTag(AdLoadingFragment.TAG) == null);
        AppRun.waitWithTunnel("connected", () -> AppRun.vpnState() == 602);
    }

    @Test
    public void serverChangingTheAdNetworkShowsConfigurationChangedDialog() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        AppRun.waitUntil("ad provider", () -> AdProvidersController.getInstance().provider != null);
        // A server order different from the stored one is what triggers the dialog.
        state.adNetworkOrder = new int[]{2};
        // Zeroing the last update time makes the app fetch app info again on the next screen
        // change.
        Preferences.putLong2(0L, "last_app_info_update");
        activity.findViewById(R.id.settings_fragment_button).performClick();
        // The new order is stored as its JSON text, here "[2]".
        AppRun.waitUntil("new order", () -> "[2]".equals(Preferences.getString2("network_order")));
        activity.findViewById(R.id.locations_fragment_button).performClick();
        // The dialog is shown on coming back to the locations screen.
        AppRun.waitUntil("configuration changed", () -> changedDialog(activity) != null && changedDialog(activity).getView() != null);
        changedDialog(activity).getView().findViewById(R.id.ok_button).performClick();
        AppRun.waitUntil("dialog closed", () -> changedDialog(activity) == null);
    }

    private static Fragment changedDialog(MainActivity activity) {
        // Only top-level fragments are searched; the first ConfigurationChangedDialog is returned,
        // or null when none is showing.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfigurationChangedDialog).findFirst().orElse(null);
    }

    @Test
    public void adProviderIsSetUpAfterConsentAndLoadsAnAd() {
        AppRun.startOnConnectionScreen();
        AppRun.waitUntil("ad loaded", () -> AdProvidersController.getInstance().provider != null
                && AdProvidersController.getInstance().provider.isAdAvailable());
    }

    /** Selects VIP region 4 and taps connect, which opens the VIP-required dialog; returns its view once it shows the app info. */
    private static View openVipDialog(MainActivity activity) {
        // Region 4 must have been loaded into the local database before its flag can be changed.
        AppRun.waitUntil("regions", () -> AppRun.db(() -> AppClass.getDatabase().appDao().getRegionById(4) != null));
        AppRun.db(() -> {
            // The database wrapper takes a result, so the write returns true.
            AppClass.getDatabase().appDao().setRegionFlag(4, false);
            return true;
        });
        ShadowVpnService.setPrepareResult(null);
        AppRun.tapConnect(activity);
        dialogTexts(activity, VipRequiredDialog.TAG);
        VipRequiredDialog dialog = (VipRequiredDialog) activity.getSupportFragmentManager().findFragmentByTag(VipRequiredDialog.TAG);
        // The dialog's buttons depend on the app info, so the view is returned only once that has
        // loaded.
        AppRun.waitUntil("app info shown", () -> dialog.appInfoLoaded);
        return dialog.getView();
    }

    @Test
    public void vipDialogOffersTheNextAdOnceThePauseIsOver() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        View dialog = openVipDialog(activity);
        // The next ad was due a minute ago; the dialog redraws from the stored times on a state broadcast.
        Preferences.putLong2(System.currentTimeMillis() - 60000, "vip_connection_time_till_next_ad");
        // The broadcast state 600 makes the dialog redraw; idling the main looper delivers it
        // before the check.
        activity.sendBroadcast(new Intent("action_update_connection_state").setPackage(activity.getPackageName()).putExtra("state", 600));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.watch_ad_for_vip).getVisibility());
    }

    @Test
    public void rewardedAdForVipRegionAddsVipTimeAndConnects() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        View dialog = openVipDialog(activity);
        // With no VIP time on the device, connecting to the VIP server is disabled.
        assertFalse(dialog.findViewById(R.id.connect_to_vip_server).isEnabled());
        dialog.findViewById(R.id.watch_ad_for_vip).performClick();
        // The ad network reports the watched ad to the server, which credits the VIP time.
        List<ServerState.RequestRecord> seen = state.requests();
        // The last request the server saw, made when the ad was requested, carries this device's
        // id.
        rewardedDevice = seen.get(seen.size() - 1).params.get(RequestParams.DEVICE_ID);
        assertTrue(state.rewardAd(rewardedDevice));
        // The dialog is closed and opened again by tapping connect, so it reads the credited
        // balance from the server.
        dialog.findViewById(R.id.close_button).performClick();
        AppRun.tapConnect(activity);
        AppRun.waitUntil("VIP time offered", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(VipRequiredDialog.TAG);
            return f != null && f.getView() != null && f.getView().findViewById(R.id.connect_to_vip_server).isEnabled();
        });
        activity.getSupportFragmentManager().findFragmentByTag(VipRequiredDialog.TAG).getView()
                .findViewById(R.id.connect_to_vip_server).performClick();
        AppRun.waitUntil("vip connect", () -> {
            List<ServerState.RequestRecord> all = state.requestsFor(RequestParams.ACTION_CONNECT);
            // The last connect request must ask for the VIP connection, sent as "1".
            return !all.isEmpty() && "1".equals(all.get(all.size() - 1).params.get(RequestParams.USE_VIP_CONNECTION));
        });
        AppRun.waitWithTunnel("connected", () -> AppRun.vpnState() == 602);
    }
}
