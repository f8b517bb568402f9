/*
 * Full-screen dialog that loads and shows the user agreement. In onStart it registers for the two
 * agreement broadcasts, queues ACTION_GET_AGREEMENT and shows a spinner. When the finished
 * broadcast arrives, it reads the agreement JSON from Preferences and passes the agreement text
 * and the button text to PrivacyPolicyConsumer with codes 1 and 0. If either text is missing, it
 * shows a toast and closes. The receiver is active from onStart until onStop.
 */
package com.cylenia.vpn.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.action.reponse.dto.UserAgreementDto;
import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.common.AppDialogFragment;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.json.Json;

import java.util.Optional;

import zerahide.vpn.R;

public class PrivacyPolicyDialog extends AppDialogFragment {
    public static final String tag = Statics.createTag("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_privacy_policy_dialog, container, false);

        rootView.findViewById(R.id.right_button).setOnClickListener(new FragmentClickListener(3, this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog window fill the screen; the same call is repeated after the request is
        // queued.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().setCancelable(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction("user_agreement_update_in_progress");
        filter.addAction("user_agreement_update_finished");
        // The receiver is registered before the request is queued so the finished broadcast cannot
        // arrive unheard.
        ContextCompat.registerReceiver(requireActivity(), updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_GET_AGREEMENT);

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The container's own layout params are also set to match parent in both dimensions, so
        // the content fills the full-screen window.
        getView().findViewById(R.id.dialog_container).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getView().findViewById(R.id.dialog_container).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The spinner stays until "user_agreement_update_finished" arrives.
        showProgressDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        requireActivity().unregisterReceiver(updateReceiver);
    }

    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("user_agreement_update_in_progress".equals(intent.getAction())) {
                showProgressDialog();
            } else if ("user_agreement_update_finished".equals(intent.getAction())) {
                dismissProgressDialog();
                ((AppActivity) requireActivity()).activityCompositionRoot.getDialogFactory();
                // The agreement is not carried in the intent; it is parsed from the
                // "user_agreement_data" preference, which the update stores.
                UserAgreementDto userAgreement = (UserAgreementDto) Json.fromJson(UserAgreementDto.class, Preferences.getString2("user_agreement_data"));
                // Both texts must be present; if either is null or the parse fails, the dialog
                // shows error_loading_policy and dismisses itself.
                if ((userAgreement != null) && (userAgreement.buttonText != null) && (userAgreement.agreementText != null)) {
                    // The null check above means both Optionals hold a value, so each consumer
                    // always runs: code 1 receives the agreement text and code 0 the button text.
                    Optional.ofNullable(userAgreement.agreementText).ifPresent(new PrivacyPolicyConsumer(PrivacyPolicyDialog.this, 1));
                    Optional.ofNullable(userAgreement.buttonText).ifPresent(new PrivacyPolicyConsumer(PrivacyPolicyDialog.this, 0));
                } else {
                    AppClass.showToast(getString(R.string.error_loading_policy));
                    dismiss();
                }
            }
        }
    };
}
