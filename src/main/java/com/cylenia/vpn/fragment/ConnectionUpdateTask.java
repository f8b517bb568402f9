/*
 * Runnable that refreshes parts of ConnectionFragment, with the work picked by the type code given
 * at construction. Type 0 reads the selected or auto region and the recent regions from the
 * database, then posts a UI-thread update of the region label, flag and recent-connection rows.
 * Type 1 picks map points and themes from the fragment's connectionState, stores them on the
 * fragment's MapViewController and posts a type 4 task that centers the map. Types 2 and 3
 * delegate to the fragment, and every other value checks the selected region before connecting.
 * Database reads run on whichever thread calls run(), while view changes go through
 * Statics.runOnUiThread.
 */
package com.cylenia.vpn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.FlagLoader;
import com.cylenia.vpn.utils.MapViewController;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import java.util.ArrayList;
import java.util.List;

import zerahide.vpn.R;

public final class ConnectionUpdateTask implements Runnable
{
    /**
     * Selects the branch in run(): 0 region label, 1 map points, 2 refreshUi, 3 info bar, 4 map
     * centering, anything else the connect check.
     */
    public final int type;
    public final ConnectionFragment fragment;

    public ConnectionUpdateTask(final ConnectionFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final ConnectionFragment fragment = this.fragment;
                // Only the attached flag is checked here; detachment is checked again inside the
                // posted UI block because the fragment can go away before that block runs.
                if (fragment.attached) {
                    VpnRegion region = AppClass.getDatabase().appDao().getSelectedRegion();
                    String regionText;
                    // A null selected region means automatic selection: the label starts with the
                    // localized auto text and, when auto_region_id is set, adds that region's name
                    // and ping. With a region named X and pingTime 42 the label becomes "<auto> (X
                    // 42 ms)"; with pingTime -1 it becomes "<auto> (X)".
                    if (region == null) {
                        // getString throws when the fragment has no context; the exception is
                        // reported to Crashlytics and the whole update is abandoned.
                        try {
                            regionText = fragment.getString(R.string.auto);
                        } catch (Exception ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            return;
                        }
                        // An auto_region_id of 0, or an id with no matching row, leaves region
                        // null and the label as the bare auto text.
                        int autoRegionId = Preferences.getInt2("auto_region_id");
                        if (autoRegionId != 0) {
                            region = AppClass.getDatabase().appDao().getRegionById(autoRegionId);
                            if (region != null) {
                                regionText = regionText + " (" + region.name
                                        + (fragment.pingTime != -1L ? " " + fragment.pingTime + " ms" : "")
                                        + ")";
                            }
                        }
                    } else {
                        // A manually selected region shows its name, plus the ping in parentheses
                        // when pingTime is not -1, e.g. "X (42 ms)".
                        regionText = region.name;
                        if (fragment.pingTime != -1L) {
                            regionText = regionText + " (" + fragment.pingTime + " ms)";
                        }
                    }
                    // Kept on the fragment rather than in a local, so the UI block below and each
                    // row's click listener work from the same list; the row index i is the
                    // region's position in it.
                    fragment.serviceList = AppClass.getDatabase().appDao().getRecentRegions();
                    // Effectively final copies, needed because region and regionText are
                    // reassigned above and a lambda can only capture effectively final locals.
                    final VpnRegion shownRegion = region;
                    final String shownText = regionText;
                    Statics.runOnUiThread(() -> {
                        // Rechecked on the UI thread since the fragment may have detached after
                        // the block was posted.
                        if (fragment.isDetachedOrUnavailable()) return;
                        View regionContainer = fragment.rootView.findViewById(R.id.region_container);
                        ((TextView) regionContainer.findViewById(R.id.region_name)).setText(shownText);
                        // With no region the flag loader gets an empty country code.
                        FlagLoader.loadFlag((ImageView) regionContainer.findViewById(R.id.region_flag),
                                shownRegion != null ? shownRegion.countryCode : "");
                        // Recent connections: one row per region in serviceList, tapping a row
                        // reconnects to it (RecentConnectionClickListener).
                        ViewGroup recentContainer = fragment.rootView.findViewById(R.id.recent_connections_container);
                        if (recentContainer != null && fragment.serviceList != null) {
                            // Clearing first keeps rows from piling up when this task runs more
                            // than once.
                            recentContainer.removeAllViews();
                            for (int i = 0; i < fragment.serviceList.size(); i++) {
                                VpnRegion recent = fragment.serviceList.get(i);
                                View row = LayoutInflater.from(fragment.requireContext())
                                        .inflate(R.layout.item_vpn_region, recentContainer, false);
                                ((TextView) row.findViewById(R.id.region_name)).setText(recent.name);
                                FlagLoader.loadFlag((ImageView) row.findViewById(R.id.region_flag), recent.countryCode);
                                row.setOnClickListener(new RecentConnectionClickListener(fragment, i));
                                recentContainer.addView(row);
                            }
                        }
                    });
                }
                return;
            }
            case 1: {
                final ConnectionFragment fragment = this.fragment;
                // Builds the list of int[]{x, y} map points. A coordinate of 0 counts as missing,
                // so a region with x 1200 and y 0 is never drawn.
                if (!fragment.isDetachedOrUnavailable()) {
                    new ArrayList<>();
                    List regions = AppClass.getDatabase().appDao().getAllRegions();
                    ArrayList points = new ArrayList<>();
                    MapViewController.MapViewConfig config = new MapViewController.MapViewConfig();
                    int status = fragment.connectionState;
                    float zoom = 1.0F;
                    // connectionState 3 shows only the active region, the selected one or else the
                    // auto region, with dot theme 2, map theme 1 and zoom 1.0.
                    if (status == 3) {
                        VpnRegion region = AppClass.getDatabase().appDao().getSelectedRegion();
                        int x;
                        int y;
                        // The assignments inside the condition run only after the null check
                        // passes, so x and y are read only from a non-null region.
                        if (region != null && (x = region.x) != 0 && (y = region.y) != 0) {
                            points.add(new int[]{x, y});
                        } else if (Preferences.getInt2("auto_region_id") != 0) {
                            // Fallback to the auto region when the selected region is missing or
                            // has a zero coordinate; a missing or zero-coordinate auto region
                            // leaves points empty.
                            VpnRegion autoRegion = AppClass.getDatabase().appDao().getRegionById(Preferences.getInt2("auto_region_id"));
                            if (autoRegion != null) {
                                int autoX = autoRegion.x;
                                if (autoX != 0) {
                                    int autoY = autoRegion.y;
                                    if (autoY != 0) {
                                        points.add(new int[]{autoX, autoY});
                                    }
                                }
                            }
                        }
                        MapViewController controller = fragment.mapViewController;
                        controller.dotTheme = 2;
                        controller.mapTheme = 1;
                        controller.setZoom(1.0F);
                    } else if (status != 2 && status != 5) {
                        // Any state other than 2, 3 or 5 draws every region with nonzero
                        // coordinates, zoomed out to 0.1.
                        for (VpnRegion region : (List<VpnRegion>) regions) {
                            int x = region.x;
                            if (x != 0) {
                                int y = region.y;
                                if (y != 0) {
                                    points.add(new int[]{x, y});
                                }
                            }
                        }
                        MapViewController controller = fragment.mapViewController;
                        controller.dotTheme = 1;
                        controller.mapTheme = 1;
                        controller.setZoom(0.1F);
                    } else {
                        VpnRegion region = AppClass.getDatabase().appDao().getSelectedRegion();
                        int x;
                        int y;
                        if (region != null && (x = region.x) != 0 && (y = region.y) != 0) {
                            points.add(new int[]{x, y});
                        } else if (Preferences.getInt2("auto_region_id") != 0) {
                            VpnRegion autoRegion = AppClass.getDatabase().appDao().getRegionById(Preferences.getInt2("auto_region_id"));
                            if (autoRegion != null) {
                                int autoX = autoRegion.x;
                                if (autoX != 0) {
                                    int autoY = autoRegion.y;
                                    if (autoY != 0) {
                                        points.add(new int[]{autoX, autoY});
                                    }
                                }
                            }
                        }
                        MapViewController controller = fragment.mapViewController;
                        controller.dotTheme = 1;
                        controller.mapTheme = 2;
                        controller.setZoom(points.size() == 0 ? 0.1F : zoom);
                        points.size();
                    }
                    // The new list replaces controller.points before the type 4 task is posted,
                    // because that task reads controller.points to pick the center.
                    fragment.mapViewController.points = points;
                    config.points.addAll(points);
                    // Centering runs as a separate type 4 task on the UI thread.
                    Statics.runOnUiThread(new ConnectionUpdateTask(fragment, 4));
                }
                return;
            }
            // Types 2 and 3 call straight into the fragment with no detach check in this class.
            case 2:
                this.fragment.refreshUi();
                return;

            case 3:
                // Passes the connectionState read when the task runs, not when it was created.
                this.fragment.updateInfoBar(this.fragment.connectionState);
                return;

            case 4: {
                final ConnectionFragment fragment = this.fragment;
                if (!fragment.isDetachedOrUnavailable()) {
                    MapViewController controller = fragment.mapViewController;
                    // Centering happens while holding the controller's monitor. One point is
                    // centered on directly, two or more use computeCenter(), and an empty list
                    // falls back to the fixed default position.
                    synchronized (controller) {
                        if (controller.points.size() == 1) {
                            controller.centerOn((int[]) controller.points.get(0));
                        } else if (controller.points.size() > 1) {
                            controller.centerOn(controller.computeCenter());
                        } else {
                            // Default map position when there are no points
                            controller.centerOn(new int[]{1167, 500});
                        }
                    }
                }
                return;
            }
            // Every type other than 0 to 4 lands here: it reads the selected DNS entry and region,
            // then posts UiUpdateRunnable type 2 when Statics.isRegionUnavailable reports the
            // region unavailable, or else logs the choice and starts the tracker on the UI thread.
            default: {
                final AppFragment fragment = this.fragment;
                if (!fragment.isDetachedOrUnavailable()) {
                    DnsEntry dnsEntry = AppClass.getDatabase().appDao().getSelectedDnsEntry();
                    VpnRegion region = AppClass.getDatabase().appDao().getSelectedRegion();
                    if (Statics.isRegionUnavailable(region)) {
                        Statics.runOnUiThread(new UiUpdateRunnable(2, fragment, region));
                    } else {
                        Statics.runOnUiThread(() -> {
                            // A null region is logged as auto and a null DNS entry as default.
                            AppLogger.logMessage("Connect: region " + (region != null ? region.name : "auto")
                                    + ", dns " + (dnsEntry != null ? dnsEntry.name : "default"));
                            // The tracker starts only when a VPN controller exists; otherwise only
                            // the log line is written.
                            if (AppClass.vpnController != null) {
                                AppClass.vpnController.initTracker();
                            }
                        });
                    }
                }
                return;
            }
        }
    }
}
