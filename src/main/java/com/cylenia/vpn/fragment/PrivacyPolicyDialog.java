package com.cylenia.vpn.fragment;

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
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_privacy_policy_dialog, container, false);

        rootView.findViewById(R.id.right_button).setOnClickListener(new FragmentClickListener(3, this));

        return rootView;
    }

    @Override
    public void T() {
        super.T();
        k0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        k0.setCancelable(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction("user_agreement_update_in_progress");
        filter.addAction("user_agreement_update_finished");
        q().registerReceiver(updateReceiver, filter);

        AppClass.instance.apiQueue.add(ApiQueueAction.ACTION_GET_AGREEMENT);

        k0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        I.findViewById(R.id.dialog_container).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        I.findViewById(R.id.dialog_container).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        showProgressDialog();
    }

    @Override
    public void U() {
        super.U();
        q().unregisterReceiver(updateReceiver);
    }

    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("user_agreement_update_in_progress".equals(intent.getAction())) {
                showProgressDialog();
            } else if ("user_agreement_update_finished".equals(intent.getAction())) {
                dismissProgressDialog();
                ((AppActivity) q()).dependencies.provider.get();
                UserAgreementDto userAgreement = Json.fromJson(UserAgreementDto.class, Preferences.getString2("user_agreement_data"));
                if ((userAgreement != null) && (userAgreement.buttonText != null) && (userAgreement.agreementText != null)) {
                    Optional.ofNullable(userAgreement.agreementText).ifPresent(new AgreementTextConsumer(PrivacyPolicyDialog.this, 0));
                    Optional.ofNullable(userAgreement.buttonText).ifPresent(new AgreementTextConsumer(PrivacyPolicyDialog.this, 1));
                } else {
                    AppClass.showToast(y(R.string.error_loading_policy));
                    o0(false, false);
                }
            }
        }
    };
}
