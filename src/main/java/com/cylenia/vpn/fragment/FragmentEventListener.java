/*
 * One listener object serving four screens: billing item clicks for GBillingDialog,
 * pull-to-refresh for DnsSettingsFragment, ping results for ConnectionFragment and an RxJava
 * consumer for ConnectionSettingsFragment. Each callback casts the wrapped fragment to the type it
 * needs, so an instance must be built with the fragment that matches the callback it is registered
 * for, or the cast throws ClassCastException. Ping results and DNS values end in view changes,
 * while billing clicks start a purchase flow through BillingController.
 */
package com.cylenia.vpn.fragment;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.cylenia.google_billing.BillingController;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.adapters.PurchasableItemsAdapter;
import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.common.AppCompositionRoot;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.networktest.PingResult;
import com.cylenia.vpn.utils.networktest.PointPingResultListener;
import com.cylenia.vpn.views.settingscategory.SettingsCategoryButton;

import io.reactivex.rxjava3.functions.Consumer;

import zerahide.vpn.R;

public final class FragmentEventListener implements PointPingResultListener, Consumer, SwipeRefreshLayout.OnRefreshListener, PurchasableItemsAdapter.ItemClickListener
{
    public final Fragment fragment;

    public FragmentEventListener(final Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ProductDetails productDetails, String s, boolean openWebsite) {
        final GBillingDialog dialog = (GBillingDialog) fragment;

        // openWebsite sends the user to the shop page from Statics.decodeString instead of
        // starting an in-app purchase.
        if (openWebsite) {
            Statics.openUrl(dialog.requireActivity(), Statics.decodeString("aHR0cHM6Ly9vY3RvaGlkZS5jb20vc2hvcC8/dXRtX3NvdXJjZT1hbmRyb2lkJnV0bV9tZWRpdW09aW4tYXBwLWNsaWNrJnV0bV9jYW1wYWlnbj1wdXJjaGFzZS1vcHRpb24="));
        } else {
            // The account id is the stored info_profile_id when needsLicenseLogin() is true,
            // otherwise the dialog's license key.
            String accountId;
            if (Preferences.needsLicenseLogin()) {
                accountId = String.valueOf(Preferences.getInt2("info_profile_id"));
            } else {
                accountId = dialog.licenseKey;
            }
            final AppCompositionRoot root = ((AppActivity) dialog.requireActivity()).appCompositionRoot;
            // Creates and caches the composition root's DeviceIdProvider on first use.
            if (root.deviceIdProvider == null) {
                root.deviceIdProvider = new DeviceIdProvider(root.application);
            }
            final String deviceId = root.deviceIdProvider.getDeviceId();
            // && binds tighter than ||, so the purchase proceeds when the account id is non-empty
            // and not "0", or when the device id is non-empty. Account "0" with an empty device id
            // shows API error 229 instead.
            if (!accountId.isEmpty() && !accountId.equals("0") || !deviceId.isEmpty()) {
                final BillingController controller = BillingController.getInstance(dialog.requireContext());
                final MainActivity activity = MainActivity.instance;
                final Purchase pendingPurchase = dialog.pendingPurchase;
                // Passes the pending purchase's token when one exists, else an empty string; the
                // account and device ids are computed again for this call, and
                // GBillingDialogPurchaseFlowListener is given as the flow listener.
                controller.launchPurchaseFlow(activity, productDetails, s,
                        pendingPurchase != null ? pendingPurchase.getPurchaseToken() : "",
                        Preferences.needsLicenseLogin() ? String.valueOf(Preferences.getInt2("info_profile_id")) : dialog.licenseKey,
                        new DeviceIdProvider().getDeviceId(dialog.requireActivity()), new GBillingDialogPurchaseFlowListener(dialog));
            } else {
                dialog.showPurchaseError(ErrorHelper.getApiErrorCode(229));
            }
        }
    }

    @Override
    public final void onRefresh() {
        final DnsSettingsFragment dnsFragment = (DnsSettingsFragment) fragment;
        // Each pull-to-refresh resets last_dns_update to 0 and then queues a fresh update on the
        // app's API queue.
        Preferences.putLong2(0L, "last_dns_update");
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
    }

    @Override
    public final void onPingResult(PingResult pingResult) {
        // May be called off the UI thread; the result is handed to UiUpdateRunnable type 3 on the
        // UI thread.
        final ConnectionFragment connectionFragment = (ConnectionFragment) fragment;
        Statics.runOnUiThread(new UiUpdateRunnable(3, connectionFragment, pingResult));
    }

    @Override
    public final void accept(Object o) {
        // The emitted value must be a String and the fragment's view must exist, since getView()
        // is used directly.
        final ConnectionSettingsFragment settingsFragment = (ConnectionSettingsFragment) fragment;

        ((SettingsCategoryButton) settingsFragment.getView()
                .findViewById(R.id.settings_dns_settings))
                .setValueText((String) o);
    }

}
