/*
 * Builds and shows the app's dialog fragments on the host activity's support FragmentManager. Most
 * show methods first look up an existing fragment under the same tag and dismiss it, then hand the
 * new fragment, a transaction and the tag to showDialog, which schedules the showing through
 * React.runAsync. InfoDialog-based dialogs share the tag "CustomDialog" and are configured by
 * Bundle keys such as "arg_title" and "arg_message_res", the same keys BundleBuilder writes.
 * Button presses go to DialogFactoryClickListener with a mode number.
 */
package com.cylenia.vpn.dialogs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cylenia.vpn.common.AppDialogFragment;
import com.cylenia.vpn.fragment.GBillingDialog;
import com.cylenia.vpn.utils.React;

import io.reactivex.rxjava3.functions.Action;

import zerahide.vpn.R;

public class DialogFactory {

    /**
     * Hosts all dialogs; its support FragmentManager is fetched fresh on every call to
     * fragmentManager().
     */
    public final AppCompatActivity activity;

    public DialogFactory(AppCompatActivity host) {
        this.activity = host;
    }
    
    /**
     * Showing is deferred through React.runAsync with a ShowDialogAction rather than done inline.
     * The transaction passed in may already carry the removal of a previous dialog with the same
     * tag.
     */
    public static void showDialog(AppDialogFragment dialog, FragmentTransaction ft, String tag) {
        React.runAsync(new ShowDialogAction(dialog, ft, tag));
    }
    
    /**
     * Looks the tag up and, if found, queues its removal and dismisses it when it is a
     * DialogFragment. An unknown tag does nothing.
     */
    public final void removeDialog(String tag) {
        // Remove dialog if it is alive
        FragmentTransaction transaction = fragmentManager().beginTransaction();
        
        // Dismiss old dialog if possible
        Fragment prevDlg = fragmentManager().findFragmentByTag(tag);
        if (prevDlg != null) {
            transaction.remove(prevDlg);
            if(prevDlg instanceof DialogFragment) {
                ((DialogFragment) prevDlg).dismiss();
            }
        }
    }
    
    public final FragmentManager fragmentManager() {
        return activity.getSupportFragmentManager();
    }
    
    /**
     * Opens the VIP-only notice with "Select subscription" on the right and "Close" on the left.
     * The removal of an old "CustomDialog" is queued on the same transaction that is later used to
     * show the new one.
     */
    public final void showSubscriptionDialog() {
        // Remove dialog if it is alive
        FragmentTransaction transaction = fragmentManager().beginTransaction();
    
        // Dismiss old dialog if possible
        Fragment prevDlg = fragmentManager().findFragmentByTag("CustomDialog");
        if (prevDlg != null) {
            transaction.remove(prevDlg);
            if(prevDlg instanceof DialogFragment) {
                ((DialogFragment) prevDlg).dismiss();
            }
        }
    
        InfoDialog dialog = new InfoDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_title", R.string.vip_subscription);
        bundle.putInt("arg_message_res", R.string.vip_only_message);
        bundle.putInt("arg_right_button_res_text", R.string.select_subscription);
        bundle.putInt("arg_left_button_res_text", R.string.close);
        dialog.setArguments(bundle);
        // Mode 0 tells DialogFactoryClickListener this is the subscription prompt; the reconnect
        // dialog uses mode 1.
        dialog.rootClickListener = new DialogFactoryClickListener(this, 0);
        showDialog(dialog, transaction, "CustomDialog");
    }
    
    /**
     * Asks whether to reconnect after a setting changed, with Yes and No buttons. Unlike
     * showSubscriptionDialog, it removes the old dialog through removeDialog and shows the new one
     * on a separate, new transaction.
     */
    public final void showReconnectDialog() {
        // Remove dialog if it is alive
        removeDialog("CustomDialog");
        
        // Create bundle of arguments
        InfoDialog dialog = new InfoDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_title", R.string.setting_changed);
        bundle.putInt("arg_message_res", R.string.reconnect_question);
        bundle.putInt("arg_right_button_res_text", R.string.yes);
        bundle.putInt("arg_left_button_res_text", R.string.no);
        dialog.setArguments(bundle);
        
        // Setup new dialog
        dialog.rootClickListener = new DialogFactoryClickListener(this, 1);
        showDialog(dialog, fragmentManager().beginTransaction(), "CustomDialog");
    }
    
    /**
     * Deferred through React.runAsync. InfoDialogAction receives the bundle, the two actions for
     * the buttons and the tag.
     */
    public final void showConfirmDialog(Bundle bundle, Action yesAction, Action noAction, String dialogTag) {
        React.runAsync(new InfoDialogAction(this, dialogTag, bundle, yesAction, noAction));
    }

    public final void showBillingDialog() {
        // Remove dialog if it is alive
        FragmentTransaction transaction = fragmentManager().beginTransaction();
    
        String tag = GBillingDialog.TAG;
    
        // Dismiss old dialog if possible
        Fragment prevDlg = fragmentManager().findFragmentByTag(tag);
        if (prevDlg != null) {
            transaction.remove(prevDlg);
            if(prevDlg instanceof DialogFragment) {
                ((DialogFragment) prevDlg).dismiss();
            }
        }
        
        // GBillingDialog is given an empty argument bundle.
        Bundle bundle = new Bundle();
    
        GBillingDialog dialog = new GBillingDialog();
        dialog.setArguments(bundle);
        showDialog(dialog, transaction, tag);
    }

    /**
     * Only a left Close button is set and no rootClickListener is attached, so this dialog just
     * informs the user.
     */
    public final void showProtocolNotSupportedDialog() {
        // Remove dialog if it is alive
        removeDialog("CustomDialog");
        
        // Create bundle of arguments
        InfoDialog dialog = new InfoDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_title", R.string.protocol_not_supported);
        bundle.putInt("arg_message_res", R.string.region_dont_support_protocol);
        bundle.putInt("arg_left_button_res_text", R.string.close);
        dialog.setArguments(bundle);
        
        showDialog(dialog, fragmentManager().beginTransaction(), "CustomDialog");
    }

    /**
     * regionId travels in the "regionId" argument, which VipRequiredDialog reads in onCreate with
     * 0 as the default.
     */
    public final void showVipRequiredDialog(int regionId) {
        // Remove dialog if it is alive
        FragmentTransaction transaction = fragmentManager().beginTransaction();

        String tag = VipRequiredDialog.TAG;

        // Dismiss old dialog if possible
        Fragment prevDlg = fragmentManager().findFragmentByTag(tag);
        if (prevDlg != null) {
            transaction.remove(prevDlg);
            if(prevDlg instanceof DialogFragment) {
                ((DialogFragment) prevDlg).dismiss();
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("regionId", regionId);

        VipRequiredDialog dialog = new VipRequiredDialog();
        dialog.setArguments(bundle);
        showDialog(dialog, transaction, tag);
    }
    
    /**
     * Collects the InfoDialog argument keys so callers of showConfirmDialog can build the bundle
     * without repeating key strings. Each setter overwrites its key.
     */
    public static class BundleBuilder {
        public final Bundle bundle = new Bundle();
        
        public final void setTitle(int titleRes) {
            bundle.putInt("arg_title", titleRes);
        }
        
        public final void setMessageRes(int messageRes) {
            bundle.putInt("arg_message_res", messageRes);
        }
        
        public final void setRightButtonText(int yesButtonRes) {
            bundle.putInt("arg_right_button_res_text", yesButtonRes);
        }
        
        public final void setLeftButtonText(int noButtonRes) {
            bundle.putInt("arg_left_button_res_text", noButtonRes);
        }
    }
}
