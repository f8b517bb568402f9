/*
 * A single Runnable type carries several unrelated tasks. The action code picks one, and the
 * target is cast to the type that code expects, so a mismatched pair fails with
 * ClassCastException. Codes 0 and 6 run AdLoadingAction with code 0 or 3 through React.runAsync.
 * Code 8 rebuilds the regions list, filters it by the search text and posts the result to the UI
 * thread. The other codes act directly on the connect button, an image level, the custom DNS
 * screen, the DNS list, the password strength view or a toast; unknown codes do nothing.
 */
package com.cylenia.vpn.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.adapters.DnsSettingsAdapter;
import com.cylenia.vpn.adapters.diff.DnsDiffCallback;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.utils.React;
import com.cylenia.vpn.utils.Statics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zerahide.vpn.R;

public final class UiTaskRunnable implements Runnable {
    public final int action;
    public final Object target;
    public UiTaskRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Runs one poll tick of the ad countdown, which is AdLoadingAction code 0.
                React.runAsync(new AdLoadingAction((AdLoadingFragment) obj, 0));
                return;
            case 1:
                ConnectionFragment connectionFragment = (ConnectionFragment) obj;
                ((LinearLayout) connectionFragment.rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().enableTransitionType(0);
                ((LinearLayout) connectionFragment.rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().enableTransitionType(1);
                ((LinearLayout) connectionFragment.rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().enableTransitionType(2);
                ((LinearLayout) connectionFragment.rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().enableTransitionType(3);
                ((LinearLayout) connectionFragment.rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().enableTransitionType(4);
                // Without a controller there is no state to show, so only the transitions are
                // enabled.
                if (connectionFragment.getVpnController() != null) {
                    connectionFragment.getVpnController().refreshState();
                    // refreshState is called before getState, so the state passed on is read after
                    // the refresh.
                    connectionFragment.handleConnectionState(connectionFragment.getVpnController().getState());
                    return;
                }
                return;
            case 2:
                ((ImageView) obj).setImageLevel(0);
                return;
            case 3:
                VpnController vpnController = AppClass.vpnController;
                CustomDnsFragment customDnsFragment = (CustomDnsFragment) obj;
                // The reconnect prompt appears only when a controller exists and its state is not
                // 600.
                if (vpnController != null && vpnController.getState() != 600) {
                    customDnsFragment.getDialogFactory().showReconnectDialog();
                }
                // The back stack is popped whether or not the dialog was shown.
                customDnsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 4:
                DnsSettingsFragment dnsSettingsFragment = (DnsSettingsFragment) obj;
                DnsSettingsAdapter dnsSettingsAdapter = dnsSettingsFragment.adapter;
                // The diff must be computed before the clear below, because it compares the
                // adapter's current entries with the fragment's new list and the old entries are
                // gone afterwards.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DnsDiffCallback(dnsSettingsAdapter.entries, dnsSettingsFragment.dnsEntries));
                dnsSettingsAdapter.entries.clear();
                dnsSettingsAdapter.entries.addAll(dnsSettingsFragment.dnsEntries);
                // The diff is applied to the adapter as per-item insert, remove, move and change
                // events.
                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(dnsSettingsAdapter));
                dnsSettingsAdapter.notifyDataSetChanged();
                return;
            case 5:
                PasswordCheckTask callback = (PasswordCheckTask) obj;
                RegisterFragment registerFragment = callback.fragment;
                // The fragment may have gone away while this task waited, so its views are touched
                // only while it is still available.
                if (!registerFragment.isDetachedOrUnavailable()) {
                    registerFragment.setStrengthIndicator(0);
                    registerFragment.getStrengthText().setText("");
                    registerFragment.getPasswordInputLayout().setError(null);
                    // An empty password keeps the cleared indicator. Any non-empty text is rated
                    // again, with the too-short message passed in.
                    if (registerFragment.getPasswordInput().getText().toString().length() != 0) {
                        RegisterFragment.updatePasswordStrength(registerFragment, registerFragment.getPasswordInput().getText().toString(), 0, registerFragment.getString(R.string.password_too_short), 0);
                    }
                }
                return;
            case 6:
                AdLoadingFragment adLoadingFragment = (AdLoadingFragment) obj;
                // Posted by AdLoadingAction's poll once the countdown ends, this runs the
                // show-or-fallback step through React.runAsync.
                React.runAsync(new AdLoadingAction(adLoadingFragment, 3));
                return;
            case 7:
                // For this code the target is the message text itself.
                AppClass.showToast((String) obj);
                return;
            case 8:
                RegionsList regionsList = (RegionsList) obj;
                // If the list is detached, this returns before touching strings or the database.
                if (regionsList.isDetachedOrUnavailable()) {
                    return;
                }
                // The old list is cleared, then replaced by a fresh database query for the
                // selected tab.
                regionsList.regions.clear();
                regionsList.regions = AppClass.getDatabase().appDao().getRegionsForTab(regionsList.selectedTab);
                // Every tab except -1 gets an extra Auto entry at the top, marked selected when
                // the database has no selected region.
                if (regionsList.selectedTab != -1) {
                    VpnRegion vpnRegion = new VpnRegion();
                    try {
                        vpnRegion.name = regionsList.getString(R.string.auto);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return;
                    }
                    if (AppClass.getDatabase().appDao().getSelectedRegion() == null) {
                        vpnRegion.isSelected = true;
                    }
                    regionsList.regions.add(0, vpnRegion);
                }
                ArrayList arrayList = new ArrayList();
                // Matching is a case-insensitive substring test under the root locale; for
                // example, "ger" matches "Germany". An empty query copies every region.
                if (!regionsList.searchQuery.isEmpty()) {
                    for (VpnRegion vpnRegion2 : (List<VpnRegion>) regionsList.regions) {
                        if (vpnRegion2.name.toLowerCase(Locale.ROOT).contains(regionsList.searchQuery.toLowerCase(Locale.ROOT))) {
                            arrayList.add(vpnRegion2);
                        }
                    }
                } else {
                    arrayList.addAll(regionsList.regions);
                }
                // Only the filtered copy is posted, as UiUpdateRunnable code 4, so
                // regionsList.regions keeps the full list for the next search.
                Statics.runOnUiThread(new UiUpdateRunnable(4, regionsList, arrayList));
                return;
            default:
                return;
        }
    }
}
