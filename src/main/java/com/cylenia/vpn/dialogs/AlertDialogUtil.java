/*
 * Keeps one priority dialog per activity. For app updates it is an AlertDialog built here, and
 * otherwise a fragment dialog tagged "priority_dialog" made through DialogFactory.
 * showDialogWithMessage weighs the requested type against currentPriority while something is
 * visible and checks for an update service on update prompts. It then removes the old dialog,
 * shows the new one and records its type. Both show methods are synchronized on the instance, so
 * concurrent calls take turns over dialog and currentPriority.
 */
package com.cylenia.vpn.dialogs;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.AppProvidersUtil;

import zerahide.vpn.R;

public class AlertDialogUtil {
    public final AppCompatActivity activity;
    public final DialogFactory dialogFactory;
    /**
     * Only compared while a dialog is still visible, so a stale value left after dismissal blocks
     * nothing.
     */
    public PriorityDialogType currentPriority = PriorityDialogType.TYPE_NONE;
    /**
     * Set only for the two update types; the fragment-based types leave it null.
     */
    public AlertDialog dialog = null;

    public AlertDialogUtil(AppCompatActivity activity, DialogFactory dialogFactory) {
        this.activity = activity;
        this.dialogFactory = dialogFactory;
    }

    /**
     * With updateNotRequired false the dialog can't be cancelled and the not-now button is
     * INVISIBLE, so it still takes its space. With true the button shows and gets listener index
     * 0. The update button always gets index 1, and both variants share one message.
     */
    public final AlertDialog buildUpdateDialog(boolean updateNotRequired) {
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_app_update, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.updateAlertDialog);
        builder.setView(dialogLayout);

        TextView messageText = dialogLayout.findViewById(R.id.message);
        messageText.setText(R.string.update_required_message);

        if (!updateNotRequired) {
            TextView titleText = dialogLayout.findViewById(R.id.title);
            titleText.setText(R.string.update_required_title);

            dialogLayout.findViewById(R.id.update_not_now_button).setVisibility(View.INVISIBLE);
            builder.setCancelable(false);
        } else {
            TextView titleText = dialogLayout.findViewById(R.id.title);
            titleText.setText(R.string.update_recommended_title);

            dialogLayout.findViewById(R.id.update_not_now_button).setVisibility(View.VISIBLE);
            builder.setCancelable(true);
            dialogLayout.findViewById(R.id.update_not_now_button).setOnClickListener(new AlertDialogClickListener(this, 0));
        }

        dialogLayout.findViewById(R.id.update_button).setOnClickListener(new AlertDialogClickListener(this, 1));
        // dismissListener is declared further down but is already set, because field initialisers
        // run during construction before any method can be called.
        builder.setOnDismissListener(dismissListener);

        return builder.create();
    }

    public final DialogDismissListener dismissListener = new DialogDismissListener(this, 0);

    public final synchronized void showDialog(final PriorityDialogType priorityDialogType) {
        showDialogWithMessage(priorityDialogType, "");
    }

    /**
     * Example: while a dialog of priority 5 is visible, a request of priority 5 or lower returns
     * at once and a higher one replaces it. With nothing visible, any type goes ahead.
     */
    public final synchronized void showDialogWithMessage(final PriorityDialogType priorityDialogType, String message) {
        Fragment fragment;
        boolean serviceAvailable;

        AppLogger.logDebug("showDialog: visible"+ priorityDialogType.priority);
        fragment = dialogFactory.fragmentManager().findFragmentByTag("priority_dialog");
        AppLogger.logDebug("showDialog: visible"+ (fragment != null && fragment instanceof DialogFragment ? fragment.isAdded() : false));
        // While a priority dialog is shown, only a higher priority one may replace it
        if ((this.dialog != null && this.dialog.isShowing())
                || ((fragment = dialogFactory.fragmentManager().findFragmentByTag("priority_dialog")) instanceof DialogFragment && fragment.isAdded())) {
            if (currentPriority.priority >= priorityDialogType.priority) {
                return;
            }
        }

        // Update prompts need Huawei Mobile Services (a result of 0 means available) or Google
        // Play services. Without either, the call returns before the current dialog is touched.
        if (priorityDialogType == PriorityDialogType.TYPE_APP_VERSION_TOO_OLD ||
                priorityDialogType == PriorityDialogType.TYPE_APP_UPDATE_RECOMMENDED) {
            serviceAvailable = (activity != null && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == 0);
            if (!serviceAvailable && !AppProvidersUtil.isGooglePlayServicesAvailable()) {
                AppLogger.logMessage("No application update services available");
                return;
            }
        }

        // Both forms of the old dialog are cleared first, and a failing dismiss() is ignored so
        // the replacement still proceeds.
        dialogFactory.removeDialog("priority_dialog");
        if (dialog != null && this.dialog.isShowing()) {
            try {
                this.dialog.dismiss();
            } catch (Exception e) {
            }
        }
        dialog = null;

        if (priorityDialogType == PriorityDialogType.TYPE_VPN_CHANGE) {
            DialogFactory.BundleBuilder bundleBuilder = new DialogFactory.BundleBuilder();
            bundleBuilder.setTitle(R.string.wireguard_error);
            bundleBuilder.setMessageRes(R.string.consecutive_failed_connects);
            bundleBuilder.setRightButtonText(R.string.open_vpn_settings);
            bundleBuilder.setLeftButtonText(R.string.close);
            bundleBuilder.bundle.putInt("arg_dialog_priority", 10);
            dialogFactory.showConfirmDialog(bundleBuilder.bundle, new ProtocolSelectAction(0), null, "priority_dialog");
        } else if (priorityDialogType == PriorityDialogType.TYPE_INTEGRITY_CHECK_ERROR) {
            DialogFactory.BundleBuilder bundleBuilder = new DialogFactory.BundleBuilder();
            bundleBuilder.setTitle(R.string.integrity_play_services_error_title);
            bundleBuilder.bundle.putString("arg_message_string", message);
            bundleBuilder.setRightButtonText(R.string.close);
            bundleBuilder.bundle.putInt("arg_dialog_priority", 12);
            bundleBuilder.bundle.putBoolean("arg_cancelable", false);
            dialogFactory.showConfirmDialog(bundleBuilder.bundle, null, null, "priority_dialog");
        } else if (priorityDialogType == PriorityDialogType.TYPE_APP_VERSION_TOO_OLD) {
            dialog = buildUpdateDialog(false);
        } else if (priorityDialogType == PriorityDialogType.TYPE_APP_UPDATE_RECOMMENDED) {
            dialog = buildUpdateDialog(true);
        } else if (priorityDialogType == PriorityDialogType.TYPE_MAINTENANCE) {
            DialogFactory.BundleBuilder bundleBuilder = new DialogFactory.BundleBuilder();
            bundleBuilder.setTitle(R.string.api_maintenance_mode_title);
            bundleBuilder.setMessageRes(R.string.api_maintenance_mode);
            bundleBuilder.setRightButtonText(R.string.close);
            bundleBuilder.bundle.putInt("arg_dialog_priority", 14);
            dialogFactory.showConfirmDialog(bundleBuilder.bundle, null, null, "priority_dialog");
        } else {
            // Reached by other types after the previous dialog is already gone, with
            // currentPriority left unchanged.
            return;
        }

        // Recorded only once a dialog was started. Only the update AlertDialog needs show() here,
        // since the other branches pass theirs to DialogFactory.
        currentPriority = priorityDialogType;
        if (dialog != null) {
            dialog.show();
        }
    }
}
