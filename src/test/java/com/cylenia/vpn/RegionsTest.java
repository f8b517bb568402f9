/*
 * Covers two ways of picking a region: searching the Locations tab, marking Germany as a favourite
 * and tapping its row, and tapping a stored recent connection on the connection screen. Each test
 * waits for the controller to reach state 602. It then reads the region id from the newest connect
 * request the replacement server recorded. row searches only the direct children of a view, so it
 * finds only rows that are currently attached.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.database.items.RecentConnection;
import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.fragment.RegionsList;
import com.cylenia.vpn.utils.network.RequestParams;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowVpnService;

import replacement.server.ServerState;
import zerahide.vpn.R;

/** A region picked on the Locations tab, and a recent connection, reconnect to that region. */
@RunWith(AppTestRunner.class)
public class RegionsTest {

    @Before
    public void setUp() throws Exception {
        ShadowVpnService.setPrepareResult(null); // the user has given VPN consent
    }

    @After
    public void tearDown() throws Exception {
        AppRun.tunnelDown();
    }

    /** The row (under the given list) whose region name reads the text, else null. */
    private static View row(View list, String name) {
        // A view that is not a ViewGroup holds no rows, so null comes back and the caller's
        // waitUntil keeps polling.
        if (!(list instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView text = group.getChildAt(i).findViewById(R.id.region_name);
            if (text != null && name.equals(text.getText().toString())) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    private static String lastConnectRegion(ServerState server) {
        List<ServerState.RequestRecord> connects = server.requestsFor(RequestParams.ACTION_CONNECT);
        // An empty history gives "" rather than null, so a missing connect shows as a plain
        // mismatch with "2"; otherwise the last (newest) connect's REGION_ID is returned.
        return connects.isEmpty() ? "" : connects.get(connects.size() - 1).params.get(RequestParams.REGION_ID);
    }

    @Test
    public void searchedRegionBecomesFavouriteAndPickConnectsToIt() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        ServerState server = AppRun.server.getState();
        activity.findViewById(R.id.locations_fragment_button).performClick();
        AppRun.waitForScreen(activity, RegionsList.class);
        RecyclerView list = activity.findViewById(R.id.regions_list_view);
        ((EditText) activity.findViewById(R.id.search_edittext)).setText("germ");
        // Requiring exactly one child proves the "germ" filter has been applied, not merely that
        // Germany is among the unfiltered rows.
        AppRun.waitUntil("search result", () -> row(list, "Germany") != null && list.getChildCount() == 1);

        row(list, "Germany").findViewById(R.id.region_favourite_indicator).performClick();
        // Germany's region id is 2 here, the same id that lastConnectRegion is later expected to
        // return.
        AppRun.waitUntil("favourite", () -> AppRun.db(() -> AppClass.getDatabase().appDao().getFavouriteByRegionId(2)) != null);

        // The favourite click can rebind the list's rows, so the Germany row is looked up again
        // instead of reusing the earlier view.
        AppRun.waitUntil("row", () -> row(list, "Germany") != null);
        row(list, "Germany").performClick();
        AppRun.waitForScreen(activity, ConnectionFragment.class);
        AppRun.waitWithTunnel("connected", () -> AppClass.vpnController != null && AppClass.vpnController.getState() == 602);
        assertEquals("2", lastConnectRegion(server));
        // Tapping the row must also store Germany as the selected region in the database.
        assertEquals("Germany", AppRun.db(() -> AppClass.getDatabase().appDao().getSelectedRegion()).name);
    }

    @Test
    public void recentConnectionReconnectsToItsRegion() {
        // Last week's connection to Germany (region 2); no region is selected now.
        AppRun.db(() -> {
            // The row is inserted before the activity starts, so the connection screen finds it
            // when it builds its recent-connections list.
            AppClass.getDatabase().appDao().insertRecentConnection(new RecentConnection(2, System.currentTimeMillis(), false));
            return null;
        });
        MainActivity activity = AppRun.startOnConnectionScreen();
        ServerState server = AppRun.server.getState();
        View recent = activity.findViewById(R.id.recent_connections_container);
        AppRun.waitUntil("recent row", () -> row(recent, "Germany") != null);

        // Tapping a recent row must connect to that row's region (id 2), even though no region is
        // selected.
        row(recent, "Germany").performClick();
        AppRun.waitWithTunnel("connected", () -> AppClass.vpnController != null && AppClass.vpnController.getState() == 602);
        assertEquals("2", lastConnectRegion(server));
    }
}
