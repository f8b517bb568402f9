/*
 * Shows the privacy-policy step of the introduction: an image, a title, a message, an underlined
 * policy link, and agree and close buttons. Clicks go to IntroductionPolicyClickListener with
 * index 0 for the link, 1 for agree and 2 for close. Between onResume and onPause the fragment
 * listens for three broadcasts. navigateIfReady leaves this screen only once the stored "tsv1"
 * value is positive, then starts a license check through ApiComms. Broadcasts sent while the
 * fragment is paused are missed, so onResume checks the state again.
 */
package com.cylenia.vpn.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.ApiComms;

import zerahide.vpn.R;

public class IntroductionPolicyFragment extends AppFragment {
    public static final String tag = Statics.createTag("");

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_introduction_policy, container, false);

        ((ImageView) rootView.findViewById(R.id.introduction_step_image)).setImageResource(R.drawable.introduction_step1_image);
        ((TextView) rootView.findViewById(R.id.introduction_step_text1)).setText(R.string.privacy_policy);
        ((TextView) rootView.findViewById(R.id.introduction_step_text2)).setText(R.string.privacy_policy_message);
        SpannableString policyLink = new SpannableString(getString(R.string.privacy_policy_link));
        // The underline spans the whole link text, from 0 to its length, with no span flags.
        policyLink.setSpan(new UnderlineSpan(), 0, policyLink.length(), 0);
        ((TextView)rootView.findViewById(R.id.full_privacy_policy_link)).setText(policyLink);

        // The same listener class serves all three views; the second argument tells it which view
        // was tapped.
        rootView.findViewById(R.id.full_privacy_policy_link).setOnClickListener(new IntroductionPolicyClickListener(this, 0));

        rootView.findViewById(R.id.agree_button).setOnClickListener(new IntroductionPolicyClickListener(this, 1));

        rootView.findViewById(R.id.close_button).setOnClickListener(new IntroductionPolicyClickListener(this, 2));

        Statics.setStatusBarColor(requireActivity(), R.color.white, true);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the receiver is active only while the fragment
        // is resumed.
        requireActivity().unregisterReceiver(updateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("init_info_updated");
        filter.addAction("init_info_update_error");
        filter.addAction("action_config_downloaded");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(requireActivity(), updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // If ApiComms.wireguardPreconfigDone is set, the screen shows a spinner and waits for a
        // broadcast; otherwise it tries to navigate at once.
        if (ApiComms.wireguardPreconfigDone) {
            showProgressDialog();
        } else {
            navigateIfReady();
        }
    }

    public void navigateIfReady() {
        // The dialog is dismissed before the check, so the spinner from onResume goes away even
        // when "tsv1" is not positive and the fragment stays put.
        dismissProgressDialog();
        long tsv1 = Preferences.getLong2("tsv1");
        // Zero or a negative stored value means no navigation happens and this screen stays
        // visible.
        if (tsv1 > 0) {
            // Pops the top back-stack entry before showing the next screen.
            requireActivity().getSupportFragmentManager().popBackStack();

            if (!Preferences.getBoolean2("introduction_done")) {
                // First run: the walkthrough comes next and opens the connection screen itself
                NavigationManager.replaceFragment(R.id.fragment_container, (AppCompatActivity) requireActivity(),
                        new IntroductionFragment(), "IntroductionFragment");
            } else {
                NavigationManager.showConnectionFragment((AppCompatActivity) requireActivity());
            }

            // The license check runs after either navigation branch.
            AppClass.instance.getApiComms().checkLicense();
        }
    }

    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("init_info_updated")) {
                navigateIfReady();
            } else if (intent.getAction().equals("init_info_update_error")) {
                dismissProgressDialog();
                // An empty error string makes showError fall back to the generic network error
                // text.
                showError(IntroductionPolicyFragment.this, "");
            } else if (intent.getAction().equals("action_config_downloaded")) {
                dismissProgressDialog();
                String error = "";
                // When the extras or the "error" key are missing, error stays "", so the generic
                // message is shown.
                if ((intent.getExtras() != null) &&  (intent.getExtras().containsKey("error"))) {
                    error = intent.getExtras().getString("error");
                }
                showError(IntroductionPolicyFragment.this, error);
            }
        }
    };

    /**
     * No internet gives connection_error whatever the error string holds. Otherwise a non-empty
     * code is turned into text by ErrorHelper.getErrorMessage, and "" gives network_error.
     */
    public static void showError(IntroductionPolicyFragment fragment, String error) {
        if (!DeviceNetworkInfoUtil.isInternetAvailable(fragment.requireActivity())) {
            AppClass.showToast(fragment.getString(R.string.connection_error));
        } else {
            AppClass.showToast((!error.isEmpty()) ? ErrorHelper.getErrorMessage(fragment.requireActivity(), error) : fragment.getString(R.string.network_error));
        }
    }
}
