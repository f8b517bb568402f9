/*
 * Checks Google Play for an update, then either starts the Play update flow or shows a dialog that
 * points to the store. checkForUpdate creates the Play AppUpdateManager on first use, marks a
 * check in progress and attaches result handlers to the info task. Those handlers clear the flag
 * and store updateInfo when an update is found. startUpdate depends on that stored info. With it,
 * startUpdate registers installStateHandler and launches the flow. Without it, and only when the
 * activity is a MainActivity, it shows a confirm dialog whose buttons run UpdateDialogAction with
 * codes 0 and 1.
 */
package com.cylenia.vpn.utils.update.providers;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.dialogs.DialogEventConsumer;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.update.models.AppUpdateProvider;
import com.cylenia.vpn.utils.update.models.UpdateReadyStatusListener;

import java.util.Optional;

import zerahide.vpn.R;

public class GoogleAppUpdateProvider extends AppUpdateProvider {
    public final InstallStateHandler installStateHandler = new InstallStateHandler(this);
    public AppUpdateManager appUpdateManager;
    public AppUpdateInfo updateInfo = null;

    public GoogleAppUpdateProvider(final Activity activity, final UpdateReadyStatusListener listener) {
        super(activity, listener);
    }


    @Override
    public final void checkForUpdate() {
        // A call made while a result is pending is ignored, so at most one info task runs at a
        // time.
        if(checkInProgress) {
            AppLogger.logMessage("Update check in progress");
            return;
        } else if(getActivity() == null) {
            AppLogger.logMessage("Updater context is null");
            return;
        }

        // Created once and reused. startUpdate and InstallStateHandler use this same instance,
        // which exists whenever updateInfo is set because only a completed check sets updateInfo.
        if(appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(getActivity());
        }

        checkInProgress = true;

        Task task = appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(new AppUpdateResultListener(this));
        // Cancellation clears the flag without reporting availability. It passes the listener to a
        // DialogEventConsumer with code 7 instead.
        task.addOnCanceledListener(new OnCanceledListener() {
            @Override
            public final void onCanceled() {
                GoogleAppUpdateProvider self = GoogleAppUpdateProvider.this;
                Optional.ofNullable(self.listener).ifPresent(new DialogEventConsumer(7));
                checkInProgress = false;
            }
        });
        // A separate AppUpdateResultListener handles failure by reporting false and clearing the
        // flag.
        task.addOnFailureListener(new AppUpdateResultListener(this));
    }

    @Override
    public final void startUpdate() {
        // updateInfo is assigned only in AppUpdateResultListener.onSuccess, and only when its
        // updateAvailability equals 2.
        AppUpdateInfo info = this.updateInfo;

        if(info != null && info.updateAvailability() == 2) {
            // The same installStateHandler is later passed to unregisterListener by the handler itself once it sees
            // status 4, 5, 6 or 11.
            appUpdateManager.registerListener(installStateHandler);

            try {
                // 67135 is the request code passed with the flow.
                appUpdateManager.startUpdateFlowForResult(info, getActivity(), AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(true).build(), 67135);
            } catch(IntentSender.SendIntentException exception) {
                exception.printStackTrace();
            }
        } else if(getActivity() != null && getActivity() instanceof MainActivity) {
            DialogFactory factory = ((MainActivity) getActivity()).activityCompositionRoot.getDialogFactory();
            DialogFactory.BundleBuilder builder = new DialogFactory.BundleBuilder();
            builder.setTitle(R.string.app_update);
            builder.setMessageRes(R.string.important_update_message);
            builder.setRightButtonText(R.string.update);
            builder.setLeftButtonText(R.string.close);

            UpdateDialogAction rightBtnAction = new UpdateDialogAction(this, 0);
            UpdateDialogAction leftBtnAction = new UpdateDialogAction(this, 1);

            factory.showConfirmDialog(builder.bundle, rightBtnAction, leftBtnAction, "CustomDialog");
        }
    }
}
