/*
 * Checks what the app stores from the replacement server. On a first start, once the privacy
 * screen is accepted, the regions and DNS servers reach the database field by field, and the
 * services list and app info reach preferences. Pulling to refresh on the regions list sends one
 * more regions request and keeps the region chosen earlier. Both tests compare against the
 * server's catalogue and count its recorded regions requests before acting, because the server and
 * its request log are shared across tests. Database reads go through AppRun.db.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cylenia.vpn.database.DataDao;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.fragment.IntroductionPolicyFragment;
import com.cylenia.vpn.fragment.RegionsList;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.network.ApiComms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import replacement.server.Catalogue;
import replacement.server.ReplacementApiServer;
import zerahide.vpn.R;

/** The update request at the app's start stores the server's lists in prefs and the database. */
@RunWith(AppTestRunner.class)
public class UpdateSyncTest {

    @Test
    public void startUpdateStoresServicesDnsRegionsAndAppInfo() throws Exception {
        ReplacementApiServer server = AppRun.server();
        // This baseline is needed because earlier tests may already have asked for regions.
        int regionRequests = server.getState().requestsFor("regions").size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitForScreen(activity, IntroductionPolicyFragment.class);
        // Accepting the policy lets the start update go out to the server.
        activity.findViewById(R.id.agree_button).performClick();

        Catalogue catalogue = server.getState().catalogue;
        DataDao dao = AppClass.getDatabase().appDao();
        // Waits until both row counts equal the catalogue's. Equal counts alone do not prove the
        // content, which the loops below check field by field.
        AppRun.waitUntil("regions and DNS stored", () -> AppRun.db(() -> dao.getAllRegions().size()) == catalogue.regions.size()
                && AppRun.db(() -> dao.getAllDnsEntries().size()) == catalogue.dnsServers.size());
        assertTrue(server.getState().requestsFor("regions").size() > regionRequests);

        // Read back through DataDao_Impl: what ApiListUpdateTask saved, column by column.
        for (Catalogue.Region expected : catalogue.regions) {
            VpnRegion region = AppRun.db(() -> dao.getRegionById(expected.id));
            // The region's name is the failure message, so a missing row names the region.
            assertNotNull(expected.name, region);
            assertEquals(expected.name, region.name);
            assertEquals(expected.countryCode, region.countryCode);
            assertEquals(expected.vip, region.isVip);
            assertEquals(expected.sstp, region.supportsSstp);
            assertEquals(expected.mapX(), region.x);
        }
        for (Catalogue.DnsServer expected : catalogue.dnsServers) {
            DnsEntry entry = AppRun.db(() -> dao.getDnsEntryById(expected.id));
            assertNotNull(expected.name, entry);
            assertEquals(expected.address, entry.address);
            assertEquals(expected.addressAlt, entry.addressAlt);
            assertEquals(expected.isDefault, entry.isDefault);
            assertEquals(expected.isCustom, entry.isCustom);
        }

        // The services list is stored as JSON array text. Only its length and the first entry's
        // type are compared.
        JSONArray services = new JSONArray(Preferences.getString2("services_list"));
        assertEquals(catalogue.services.size(), services.length());
        assertEquals(catalogue.services.get(0).type, services.getJSONObject(0).getString("type"));
        // App info of a device without a profile: not VIP, the server's ad network order.
        assertFalse(Preferences.getBoolean2("is_vip_profile"));
        assertEquals("[3,1,2]", Preferences.getString2("network_order"));
    }

    @Test
    public void regionsPullToRefreshAsksAgainAndKeepsChosenRegion() throws Exception {
        ReplacementApiServer server = AppRun.server();
        // With tsv1 set to 1 and the introduction marked done, the app opens straight on the
        // connection screen, which the wait below expects.
        Preferences.putLong2(1L, "tsv1");
        Preferences.putBoolean2("introduction_done", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitForScreen(activity, ConnectionFragment.class);
        DataDao dao = AppClass.getDatabase().appDao();
        int regions = server.getState().catalogue.regions.size();
        AppRun.waitUntil("regions stored", () -> AppRun.db(() -> dao.getAllRegions().size()) == regions);
        AppRun.db(() -> {
            dao.setRegionFlag(2, false); // the region chosen earlier
            return null;
        });

        activity.findViewById(R.id.locations_fragment_button).performClick();
        AppRun.waitForScreen(activity, RegionsList.class);
        // Any regions update already in progress is allowed to finish first, so the request count
        // taken next grows only through the refresh.
        AppRun.waitUntil("queue idle", () -> !ApiComms.regionsUpdateInProgress);
        int requests = server.getState().requestsFor("regions").size();
        // The user's pull on the list ends in the layout's refresh listener.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        // Nothing here simulates the pull gesture, so the private mListener field of
        // SwipeRefreshLayout is read by reflection and its listener is called directly. This
        // depends on the library keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The request goes out off the main thread; its reply is handled on it, after this.
        long end = System.currentTimeMillis() + 20000;
        // A plain sleep loop on real time, up to 20 seconds, does not run the main looper, so the
        // reply is not handled before the receiver below is registered.
        while (server.getState().requestsFor("regions").size() == requests && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(requests + 1, server.getState().requestsFor("regions").size());
        // A one-element array lets the anonymous receiver increment a count held by this method.
        int[] updates = {0};
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates[0]++;
            }
        }, new IntentFilter("updated_regions_list"), Context.RECEIVER_NOT_EXPORTED);
        AppRun.waitUntil("regions stored again", () -> updates[0] > 0);
        // The row count is unchanged after the refresh, so the stored regions were refreshed
        // without being duplicated.
        assertEquals(regions, (int) AppRun.db(() -> dao.getAllRegions().size()));
        // Region 2, selected before the refresh, must still be the selected region afterwards.
        assertEquals(2, AppRun.db(dao::getSelectedRegion).regionId);
    }
}
