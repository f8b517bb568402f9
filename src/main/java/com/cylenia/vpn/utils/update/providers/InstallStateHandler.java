package com.cylenia.vpn.utils.update.providers;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.Locale;

import zerahide.vpn.R;

public final class InstallStateHandler implements InstallStateUpdatedListener {
    public final GoogleAppUpdateProvider provider;

    public InstallStateHandler(final GoogleAppUpdateProvider provider){
        this.provider = provider;
    }

    /**
     * Offers a restart snackbar for status 11; for that status and for 4, 5 and 6
     * it notifies the listener and stops listening. Other states are ignored.
     */
    @Override
    public final void onStateUpdate(InstallState state) {
        InstallState installState = state;

        int status = installState.installStatus();
        // Statuses 4, 5 and 6 skip the snackbar and go straight to the final notify and unregister
        // steps; 11 shows the snackbar first; every other status returns before unregistering.
        if(status != 4 && status != 5 && status != 6) {
            if (status == 11) {
                // No snackbar if the activity is gone or has no main_root_view; the final steps
                // still run.
                if (provider.getActivity() != null && provider.getActivity().findViewById(R.id.main_root_view) != null) {
                    View root = provider.getActivity().findViewById(R.id.main_root_view);
                    String text = provider.getActivity().getString(R.string.update_downloaded);

                    // Snackbar.make hosts the bar in the nearest CoordinatorLayout or the content
                    // FrameLayout. With neither it throws IllegalArgumentException out of
                    // onStateUpdate, so the notifyListener and unregisterListener calls below are
                    // skipped.
                    Snackbar snackbar = Snackbar.make(root, text, Snackbar.LENGTH_INDEFINITE);

                    // Locale.ROOT keeps the upper-cased label independent of the device
                    // locale.
                    String buttonText = provider.getActivity().getString(R.string.restart).toUpperCase(Locale.ROOT);
                    // The action restarts the app to install the downloaded update.
                    snackbar.setAction(buttonText, view -> provider.appUpdateManager.completeUpdate());

                    // Despite the name, the white color is applied to the action text.
                    int backgroundColor = provider.getActivity().getColor(R.color.white);
                    snackbar.setActionTextColor(backgroundColor);
                    snackbar.show();
                }
            } else {
                return;
            }

        }

        // Reached for statuses 4, 5, 6 and 11; the listener always hears false here.
        provider.notifyListener(false);
        provider.appUpdateManager.unregisterListener(provider.installStateHandler);
    }


}
