/*
 * Full-screen dialog that loads subscription offers, lists them for purchase and reacts to
 * purchase, gift-redemption and connection-state broadcasts. Each resume clears the list, then
 * either asks the user to disconnect the VPN or runs startLicenseCheck. That method chains a
 * license check, a query of existing purchases and a product-details query before publishing items
 * through updateItemList. Async callbacks and the broadcast receiver each guard with
 * isViewUnavailable first. purchaseInProgress is set by the purchase-flow listener and cleared by
 * a status broadcast, and it decides whether a resume reloads the offers or only shows progress.
 */
package com.cylenia.vpn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.cylenia.google_billing.BillingController;
import com.cylenia.google_licensing.LicensingUtil;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.adapters.PurchasableItemsAdapter;
import com.cylenia.vpn.common.AppDialogFragment;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.items.PurchasableItem;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import zerahide.vpn.R;

public class GBillingDialog extends AppDialogFragment {
    public static final String TAG = Statics.makeLogTag("");

    /**
     * Backing list shared with the adapter by reference: onResume and updateItemList assign this
     * same instance to adapter.items, so clearing or filling it changes what the adapter shows
     * after the next notifyDataSetChanged.
     */
    public final LinkedList<PurchasableItem> items = new LinkedList<>();
    public PurchasableItemsAdapter adapter;
    public View dialogView;
    /**
     * Set from the license check result in startLicenseCheck; it stays empty until a check returns
     * 256.
     */
    public String licenseKey = "";
    /**
     * First existing purchase found in state 1 that is already acknowledged; it is cleared before
     * each purchase query, so a value from an earlier check does not carry over.
     */
    public Purchase pendingPurchase = null;
    /**
     * True from the start of the purchase flow until a purchase status broadcast arrives; while it
     * is true, onResume shows progress instead of reloading offers, so coming back from the
     * payment screen does not restart the check.
     */
    public boolean purchaseInProgress = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adapterListener is a field initializer, so it already exists when onCreate runs;
        // creating the adapter here rather than in onCreateView keeps it across view recreation.
        adapter = new PurchasableItemsAdapter(adapterListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.fragment_gbilling, null, false);

        RecyclerView list = dialogView.findViewById(R.id.billing_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        // Hidden until updateItemList publishes, so only the progress dialog is visible while
        // loading; INVISIBLE keeps the layout space, so onStart can still size it.
        dialogView.findViewById(R.id.billing_dialog_container).setVisibility(View.INVISIBLE);
        dialogView.findViewById(R.id.close_button).setOnClickListener(new FragmentClickListener(1, this));

        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the activity registration made in onStart; unregisterReceiver throws
        // IllegalArgumentException if the receiver is not registered at this point.
        getActivity().unregisterReceiver(resultReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        /* Clear last purchasable items data and refresh the list */
        items.clear();
        adapter.items = items;
        adapter.notifyDataSetChanged();

        /* Ask the user to disconnect the VPN before purchasing */
        VpnController controller = AppClass.vpnController;
        // Any controller state other than 600 triggers the prompt; with no controller at all, the
        // flow goes straight to the license check.
        if (controller != null && controller.getState() != 600) {
            // The prompt is skipped when a DialogFragment tagged LocalAdDialogFragment already
            // exists, and control then falls through to the purchase-progress check below.
            Fragment alertDialog = getDialogFactory().fragmentManager().findFragmentByTag("LocalAdDialogFragment");
            if (alertDialog == null || !(alertDialog instanceof DialogFragment)) {
                DialogFactory factory = getDialogFactory();

                DialogFactory.BundleBuilder builder = new DialogFactory.BundleBuilder();
                builder.setTitle(R.string.vpn_in_use);
                builder.setMessageRes(R.string.disconnect_before_purchasing);
                builder.setRightButtonText(R.string.continue_purchase);
                builder.setLeftButtonText(R.string.cancel);

                // Code 0 goes with the left (cancel) button and code 1 with the right (continue)
                // button; returning afterwards means no license check runs on this resume.
                BillingDialogAction leftAction = new BillingDialogAction(this, 0);
                BillingDialogAction rightAction = new BillingDialogAction(this, 1);

                factory.showConfirmDialog(builder.bundle, leftAction, rightAction, "CustomDialog");
                return;
            }
        }

        /* Only make new request if the user is not in the payment flow */
        if (!purchaseInProgress) {
            startLicenseCheck();
        } else {
            showProgressDialog();
        }
    }

    /**
     * Field initializer, so it runs before onCreate and the adapter is always constructed with a
     * non-null listener.
     */
    public final FragmentEventListener adapterListener = new FragmentEventListener(this);

    /**
     * Publishes the current items: it makes sure one more-payment-options entry exists, reveals
     * the container, refreshes the adapter and hides progress. It runs before loading, when the
     * list holds only that entry, and again after each load or error.
     */
    public void updateItemList() {
        if (isViewUnavailable()) {
            return;
        }

        boolean hasMorePaymentOptions = false;
        // An item counts as the more-payment-options entry by display name: Google Play items use
        // their product name (empty without details), others their title, compared with the
        // localized string, so repeated calls add the entry once. After a load of three offers the
        // list is those three plus the entry at the end.
        for (int i = 0; i < items.size(); i++) {
            PurchasableItem item = items.get(i);
            String name = item.purchaseType == PurchasableItem.Type.GOOGLE_PLAY ? (item.productDetails != null ? item.productDetails.getName() : "") : item.title;
            if (name.equals(getString(R.string.more_payment_options))) {
                hasMorePaymentOptions = true;
            }
        }

        if (!hasMorePaymentOptions) {
            items.add(new PurchasableItem(getString(R.string.more_payment_options), getString(R.string.more_payment_options_description)));
        }

        if (items.size() == 0) {
            if (isViewUnavailable()) {
                return;
            }
            AppClass.showToast(getString(R.string.no_available_subscriptions));
            dismissDialog();
        } else {
            // The container becomes visible only here, so the dialog body appears with the first
            // publish.
            dialogView.findViewById(R.id.billing_dialog_container).setVisibility(View.VISIBLE);
            adapter.items = items;
            adapter.notifyDataSetChanged();
            dismissProgressDialog();
        }
    }

    /**
     * Hides the progress dialog before closing so it does not outlive the billing dialog.
     */
    public void dismissDialog() {
        dismissProgressDialog();
        getDialog().dismiss();
    }

    /**
     * Runs the full load chain, and each stage continues only on success. A license code other
     * than 256 shows an error and republishes the list. An existing purchase that blocks buying
     * closes the dialog with a toast. Otherwise the product details become one item per
     * subscription offer.
     */
    public void startLicenseCheck() {
        /* Show the items loaded so far */
        updateItemList();

        /* Prepare for payment */
        showProgressDialog();

        /* Check the license, then load purchases and products */
        if (AppClass.licensingUtil == null) {
            AppClass.licensingUtil = new LicensingUtil(AppClass.instance);
        }

        AppClass.licensingUtil.checkLicense(new LicensingUtil.LicensingUtilCheckCallback() {
            @Override
            public void onResult(int vpnErrorCode, String responseLicenseKey, String responseMessage, String filteredResponse) {
                // Callbacks can arrive after the fragment is detached, so every stage re-checks
                // before touching views or resources.
                if (isViewUnavailable()) {
                    return;
                }

                if (vpnErrorCode != 256) {
                    showPurchaseError(ErrorHelper.getVpnErrorCode(vpnErrorCode));
                    updateItemList();
                    return;
                }

                licenseKey = responseLicenseKey;
                // Cleared so that only the purchase query below can set it.
                pendingPurchase = null;

                BillingController.getInstance(getContext()).queryPurchases(new WeakReference<>(new BillingController.PurchaseListListener() {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onPurchaseListReceived(List list) {
                        if (isViewUnavailable()) {
                            return;
                        }

                        boolean allowPurchase = true;

                        // Only the first purchase is examined. A state other than 1 blocks buying;
                        // state 1 and acknowledged is kept as pendingPurchase and buying is
                        // allowed; state 1 but unacknowledged blocks buying. A null or empty list
                        // allows buying.
                        if (list != null && list.size() > 0) {
                            // Purchase has some problem with it. We can not purchase until that problem resolves
                            if (((Purchase) list.get(0)).getPurchaseState() != 1) {
                                AppLogger.logAppError("checkPurchasedItems:  Purchase pending");
                                allowPurchase = false;
                            } else if (((Purchase) list.get(0)).getPurchaseState() != 1 || ((Purchase) list.get(0)).isAcknowledged()) {
                                pendingPurchase = (Purchase) list.get(0);
                            }
                            // Still not acknowledged
                            else {
                                AppLogger.logAppError("checkPurchasedItems:  Purchase not acknowledged!");
                                allowPurchase = false;
                            }
                        }

                        // When buying is blocked, the dialog closes with an already-subscribed
                        // message instead of listing offers.
                        if (allowPurchase) {
                            BillingController.getInstance(getContext()).queryProductDetails(new WeakReference<>(new BillingController.PurchasesListener() {
                                @Override
                                public void onPurchasesReceived(List products) {
                                    if (isViewUnavailable()) {
                                        return;
                                    }

                                    items.clear();

                                    // Items are built in a temporary list and added in one step,
                                    // so items goes from cleared straight to the full set.
                                    List<PurchasableItem> tempList = new ArrayList<>();

                                    // One item per offer index: a product with two offers and one
                                    // with a single offer produce three items, (first, 0), (first,
                                    // 1) and (second, 0).
                                    for (int i = 0; i < products.size(); i++) {
                                        ProductDetails mProduct = (ProductDetails) products.get(i);

                                        List<?> mDetails = mProduct.getSubscriptionOfferDetails();
                                        for (int j = 0; j < mDetails.size(); j++) {
                                            tempList.add(new PurchasableItem(mProduct, j));
                                        }
                                    }

                                    // getOfferDescription, given the context, and
                                    // getRecurringPrice are invoked on every item before the list
                                    // is published.
                                    for (int i = 0; i < tempList.size(); i++) {
                                        tempList.get(i).getOfferDescription(getContext());
                                        tempList.get(i).getRecurringPrice();
                                    }

                                    items.addAll(tempList);

                                    updateItemList();
                                }

                                @Override
                                public void onError(int errorCode) {
                                    // The list is still published on a product-details error,
                                    // leaving whatever items are already held, such as only the
                                    // more-payment-options entry after onResume.
                                    showPurchaseError(ErrorHelper.getApiErrorCode(errorCode));
                                    updateItemList();
                                }
                            }));
                        } else {
                            AppClass.showToast(getString(R.string.already_have_active_subscription));
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A failed purchase query only reports the error; the list published at
                        // the start of the check stays as it is.
                        showPurchaseError(ErrorHelper.getApiErrorCode(errorCode));
                    }
                }));
            }
        });
    }

    /**
     * True when the context, activity or resources are missing or the fragment is not added.
     * requireContext throws IllegalStateException when unattached; that is caught and leaves
     * context null.
     */
    public boolean isViewUnavailable() {
        Context context = null;
        try {
            context = requireContext();
        } catch (IllegalStateException e) {
            // Thrown when the fragment is not attached
        }
        return context == null || getActivity() == null || getContext() == null || getResources() == null || !isAdded();
    }

    public void showPurchaseError(String message) {
        if (isViewUnavailable()) {
            return;
        }
        // The progress dialog is hidden whenever the view check passes; a message equal to "215"
        // is then neither logged nor shown, so that code ends the flow silently.
        dismissProgressDialog();
        if (!message.equals(String.valueOf(215))) {
            AppLogger.logMessage("Gbilling errror " + message);
            AppClass.showToast(String.format(getString(R.string.purchasing_error), message));
        }
    }

    /**
     * Handles broadcasts in a fixed order: gift-redemption progress, gift-redemption result,
     * connection-state change, and anything else. That last kind is treated as a purchase result
     * only when it carries a status extra, so the action checks must come before the status
     * handling.
     */
    public final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Statics.logIntent(intent);

            if (isViewUnavailable()) {
                return;
            }

            if (intent.getAction().equals("redeem_token_in_progress")) {
                showProgressDialog();
                return;
            }

            if (intent.getAction().equals("redeem_token_finished")) {
                dismissProgressDialog();

                // An error extra means redemption failed: the mapped message is shown and the
                // dialog stays open.
                if (intent.hasExtra("error")) {
                    String errorMessage = ErrorHelper.getErrorMessage(getActivity(), intent.getStringExtra("error"));
                    AppClass.showToast(errorMessage);
                } else {
                    AppClass.showToast(getString(R.string.gift_redeemed));

                    dismissDialog();
                }
                return;
            }


            if (intent.getAction().equals("action_update_connection_state")) {
                // A connection-state broadcast reloads the offers unless the controller reports
                // state 602.
                if (AppClass.vpnController.getState() != 602) {
                    startLicenseCheck();
                }
                return;
            }
            Statics.logIntent(intent);

            if (intent.hasExtra("status")) {
                dismissProgressDialog();

                // Cleared before branching so the next onResume reloads instead of only showing
                // progress.
                purchaseInProgress = false;

                // 1234 is only the getIntExtra default; the hasExtra check above means the sent
                // value is read. Status 0 is success, 1 restarts the load chain, and any other
                // value is logged and reported as an error.
                if (intent.getIntExtra("status", 1234) == 0) {
                    if (intent.hasExtra("data")) {
                        // Purchase-check times are zeroed only when the broadcast carries data;
                        // the app-info, services and region times below are zeroed on every
                        // success before the update action is queued.
                        Preferences.putLong2(0, "last_google_purchase_check");
                        Preferences.putLong2(0, "last_purchase_status_check");
                    }

                    /* Reset values */
                    Preferences.putLong2(0, "last_app_info_update");
                    Preferences.putLong2(0, "last_services_update");
                    Preferences.putLong2(0, "last_region_update");
                    AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);

                    AppClass.showToast(getString(R.string.purchase_success));

                    dismissDialog();
                } else if (intent.getIntExtra("status", 1234) == 1) {
                    startLicenseCheck();
                } else {
                    if (intent.hasExtra("message")) {
                        AppLogger.logMessage("Purchase debug message: " + intent.getStringExtra("message"));
                    }

                    if (intent.hasExtra("data")) {
                        AppLogger.logMessage("Purchase data: " + intent.hasExtra("data"));
                    }

                    AppLogger.logMessage(ErrorHelper.getApiErrorCode(intent.getIntExtra("status", 1234)));
                    showPurchaseError(ErrorHelper.getApiErrorCode(intent.getIntExtra("status", 1234)));
                }
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the progress dialog however the dialog closes, not only through dismissDialog.
        dismissProgressDialog();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        Window window = getDialog().getWindow();
        // The window is stretched to the full screen; the visible card inside it is narrowed
        // separately below.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        IntentFilter filter = new IntentFilter(BillingController.purchaseAction);
        filter.addAction("redeem_token_in_progress");
        filter.addAction("redeem_token_finished");
        filter.addAction("action_update_connection_state");

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; this registration
        // pairs with the unregister in onDestroyView.
        ContextCompat.registerReceiver(getActivity(), resultReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        ViewGroup.LayoutParams params = dialogView.findViewById(R.id.billing_dialog_container).getLayoutParams();

        // Card width is the screen width less 32 dp, capped at 500 dp. If the conversions give 96
        // and 1500 pixels, a 1080-pixel screen yields min(984, 1500) = 984 and a 2000-pixel screen
        // yields min(1904, 1500) = 1500.
        params.width = (int) Math.min(width - Statics.dpToPx(getActivity(), 32.0F), Statics.dpToPx(getActivity(), 500.0F));
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialog;
    }
}
