/*
 * Handles the redeem dialog's buttons: action 0 queues a redeem request built from the three token
 * inputs, and any other action closes the dialog.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.network.RequestParams;

import java.util.LinkedHashMap;

public final class RedeemTokenClickListener implements View.OnClickListener {
    public final int action;
    public final RedeemTokenDialog dialog;

    public RedeemTokenClickListener(RedeemTokenDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View viewIn) {
        switch (action) {
            case 0:
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put(RequestParams.REDEEM, "1");
                String dirty = "0";
                // TOKEN_CHANGED is "0" only when the joined inputs equal lastToken ignoring case;
                // for example, lastToken "abcd" with inputs "AB", "CD" and "" gives "0".
                if(!dialog.lastToken.equalsIgnoreCase(dialog.toneInput1Text + dialog.toneInput2Text + dialog.toneInput3Text)) { dirty = "1"; }
                params.put(RequestParams.TOKEN_CHANGED, dirty);
                params.put(RequestParams.TOKEN, dialog.toneInput1Text + dialog.toneInput2Text + dialog.toneInput3Text);
                AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_REDEEM_TOKEN, params);
                break;
            default:
                // requireDialog throws IllegalStateException when there is no dialog, so dismiss
                // is not reached on null.
                dialog.requireDialog();
                dialog.getDialog().dismiss();
                break;
        }
    }
}
