/*
 * Dialog for entering a redeem token as three four-character fields, checking it through
 * broadcasts and showing what the token grants. The text watcher moves focus forward and
 * handleBackspace moves it back, while readInputs caches the trimmed field text, enables the
 * redeem button and clears stored token details once the fields no longer spell the last checked
 * token. redeemReceiver shows or hides a progress dialog and displays errors. For a valid token it
 * stores the type, end time and token for updateTokenInfo, and any other result closes the dialog.
 */
package com.cylenia.vpn.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cylenia.google_billing.BillingController;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppDialogFragment;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;

import zerahide.vpn.R;

public class RedeemTokenDialog extends AppDialogFragment {
    public static final String TAG = Statics.buildTag("");
    /**
     * Trimmed text of the three fields, refreshed by readInputs before any length check.
     */
    public String toneInput1Text = "";
    public String toneInput2Text = "";
    public String toneInput3Text = "";
    /**
     * Type and end time in seconds from the last valid check; empty and 0 mean no token details
     * are shown.
     */
    public String tokenType = "";
    public long subscriptionEnd = 0;

    /**
     * Token returned by the last valid check; readInputs compares it, ignoring case, with the
     * three fields joined.
     */
    public String lastToken = "";

    public View rootView;

    public final BroadcastReceiver redeemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("redeem_token_in_progress")) {
                showProgressDialog();
            } else if (intent.getAction().equals("redeem_token_finished")) {
                dismissProgressDialog();

                if (intent.hasExtra("error")) {
                    ((TextView) rootView.findViewById(R.id.token_info)).setText(ErrorHelper.getErrorMessage(requireActivity(), intent.getStringExtra("error")));
                } else {
                    // A missing tokenValid extra leaves status at 0, which takes the redeemed
                    // branch below.
                    int status = 0;
                    if (intent.hasExtra(RequestParams.tokenValid)) {
                        status = intent.getIntExtra(RequestParams.tokenValid, 0);
                    }

                    // Status 1 means the token checked as valid; its details are stored and shown,
                    // and the button text changes so the user can continue.
                    if (status == 1) {
                        tokenType = intent.getStringExtra(RequestParams.tokenType) != null ? intent.getStringExtra(RequestParams.tokenType) : "";
                        subscriptionEnd = intent.getLongExtra(RequestParams.subscriptionEnd, 0);

                        lastToken = intent.getStringExtra(RequestParams.token) != null ? intent.getStringExtra(RequestParams.token) : "";

                        updateTokenInfo();
                    } else {
                        // Any status other than 1 is treated as a completed redemption: a toast is
                        // shown and the dialog closes.
                        AppClass.showToast(getString(R.string.token_redeemed));

                        dismissProgressDialog();

                        getDialog().dismiss();
                    }
                }
            }
        }
    };

    /**
     * One filter instance is shared by all three fields and runs before the four-character length
     * limit.
     */
    public final RedeemTokenInputFilter inputFilter = new RedeemTokenInputFilter(this);

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLogger.logDebug(s.toString());

            // Refreshes the cached text first, so the focus checks below see the field that just
            // changed.
            readInputs();

            // Move focus to the next input once the current one is full
            if (toneInput1Text.length() == 4 || toneInput2Text.length() == 4) {
                // Typing the fourth character into field 1 moves focus to field 2, and into field
                // 2 moves it to field 3; field 3 has no forward move.
                View focused = rootView.findFocus();

                if (focused != null) {
                    if (focused.getId() == (R.id.redeem_tone_input_1) && toneInput1Text.length() == 4) {
                        toneInput2().requestFocus();
                    } else if (focused.getId() == (R.id.redeem_tone_input_2) && toneInput2Text.length() == 4) {
                        toneInput3().requestFocus();
                    }
                }
            }
        }
    };

    public final void handleBackspace() {
        readInputs();

        // Move focus back to the previous input once the current one is empty
        if (toneInput3Text.length() == 0 || toneInput2Text.length() == 0) {
            // Emptying field 3 moves focus to field 2, and emptying field 2 moves it to field 1.
            View focused = rootView.findFocus();

            if (focused != null) {
                if (focused.getId() == R.id.redeem_tone_input_3 && toneInput3Text.length() == 0) {
                    toneInput2().requestFocus();
                } else if (focused.getId() == R.id.redeem_tone_input_2 && toneInput2Text.length() == 0) {
                    toneInput1().requestFocus();
                }
            }
        }
    }

    public final EditText toneInput1() {
        return rootView.findViewById(R.id.redeem_tone_input_1);
    }

    public final EditText toneInput2() {
        return rootView.findViewById(R.id.redeem_tone_input_2);
    }

    public final EditText toneInput3() {
        return rootView.findViewById(R.id.redeem_tone_input_3);
    }

    public final void readInputs() {
        toneInput1Text = toneInput1().getText().toString().trim();

        toneInput2Text = toneInput2().getText().toString().trim();

        toneInput3Text = toneInput3().getText().toString().trim();

        // Examples: "ABCD","EF","" enables the button because field 3 is empty; "ABCD","EF","G"
        // disables it; "AB","","" disables it because field 1 isn't full.
        if (toneInput1Text.length() == 4 && (toneInput2Text.length() >= 4 || toneInput3Text.length() <= 0)) {
            redeemButton().setEnabled(true);
        } else {
            redeemButton().setEnabled(false);
        }

        // With lastToken "ABCDEFGHIJKL", the fields "abcd","efgh","ijkl" keep the details;
        // changing any character clears them and resets the info text.
        if (lastToken.isEmpty() || !lastToken.equalsIgnoreCase(toneInput1Text + toneInput2Text + toneInput3Text)) {
            tokenType = "";
            lastToken = "";
            subscriptionEnd = 0;

            updateTokenInfo();
        }
    }

    public final Button redeemButton() {
        return rootView.findViewById(R.id.redeem_token_button);
    }

    public final void updateTokenInfo() {
        // An empty type clears the info line and restores the plain redeem label.
        if (tokenType.isEmpty()) {
            ((TextView) rootView.findViewById(R.id.token_info)).setText("");
            redeemButton().setText(getString(R.string.redeem));
        } else {
            if (tokenType.equalsIgnoreCase("subscription")) {
                // The end time is in seconds and is converted to milliseconds for Date.
                String until = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(subscriptionEnd * 1000L));

                ((TextView) rootView.findViewById(R.id.token_info)).setText(getString(R.string.string_subscription_end_after_redeem) + " " + until);

                redeemButton().setText(getString(R.string.continue_purchase));
            } else {
                redeemButton().setText(getString(R.string.redeem));
                ((TextView) rootView.findViewById(R.id.token_info)).setText(getString(R.string.unknow_token_type));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_redeem_token, null, false);

        toneInput1().addTextChangedListener(textWatcher);

        toneInput2().addTextChangedListener(textWatcher);

        toneInput3().addTextChangedListener(textWatcher);

        // LengthFilter(4) caps each field at four characters, so a length of 4 in the checks above
        // means the field is full.
        toneInput1().setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(4)});
        toneInput2().setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(4)});
        toneInput3().setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(4)});

        // Only fields 2 and 3 get key listeners because field 1 has no earlier field to move back
        // to.
        toneInput2().setOnKeyListener(new RedeemTokenKeyListener(this, 0 /* input 2 */));
        toneInput3().setOnKeyListener(new RedeemTokenKeyListener(this, 1 /* input 3 */));

        redeemButton().setOnClickListener(new RedeemTokenClickListener(this, 0 /* redeem */));

        rootView.findViewById(R.id.back_button).setOnClickListener(new RedeemTokenClickListener(this, 1 /* back */));

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onStart.
        requireActivity().unregisterReceiver(redeemReceiver);
    }

    @Override
    public final void onStart() {
        super.onStart();

        int displayWidth = getResources().getDisplayMetrics().widthPixels;

        // The window fills the screen so the inner container can be sized separately.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The container is the smaller of screen width minus 32 dp and 500 dp; if those give 984
        // and 1500 pixels on a 1080-pixel screen, it is 984 wide.
        rootView.findViewById(R.id.dialog_container).getLayoutParams().width = (int) Math.min((displayWidth - Statics.dpToPx(requireActivity(), 32.0F)), Statics.dpToPx(requireActivity(), 500.0F));

        final IntentFilter intentFilter = new IntentFilter(BillingController.purchaseAction);
        intentFilter.addAction("redeem_token_in_progress");
        intentFilter.addAction("redeem_token_finished");
        // Besides the purchase action, the receiver is registered for the two redeem actions that
        // onReceive handles, and only broadcasts from inside this app are delivered.
        ContextCompat.registerReceiver(requireActivity(), redeemReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final int getTheme() {
        return R.style.FullScreenDialog;
    }
}
