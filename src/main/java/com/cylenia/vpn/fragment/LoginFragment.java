/*
 * Handles sign-in and sign-out. The three buttons go to LoginClickListener with indices 0 (back),
 * 1 (login) and 2 (forgot password). Preferences.needsLicenseLogin() decides whether the input
 * fields are shown and whether the main button reads sign in or sign out. loginReceiver is
 * registered on each resume and removed only on destroy; it handles "login_result" and
 * "updated_app_info". A spinner shows while ApiComms reports a login or app-info update in
 * progress.
 */
package com.cylenia.vpn.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.ApiComms;

import zerahide.vpn.R;

public class LoginFragment extends AppFragment {
    public static final String tag = Statics.createTag("");

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_login, null, false);
        rootView.findViewById(R.id.back_button).setOnClickListener(new LoginClickListener(this, 0));
        rootView.findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(this, 1));
        rootView.findViewById(R.id.login_forgot_password_button).setOnClickListener(new LoginClickListener(this, 2));

        Statics.setStatusBarColor(requireActivity(), R.color.white, true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver may not be registered at this point, so any exception from unregistering is
        // swallowed.
        try{requireActivity().unregisterReceiver(loginReceiver);}catch (Exception ex){}
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("login_result");
        filter.addAction("updated_app_info");
        // Unregistration happens only in onDestroy, so each resume first removes any earlier
        // registration to avoid registering the receiver twice.
        try{requireActivity().unregisterReceiver(loginReceiver);}catch (Exception ex){}
        ContextCompat.registerReceiver(requireActivity(), loginReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The static ApiComms flags restore the spinner for a request still running when the
        // fragment comes back.
        if (ApiComms.loginInProgress || ApiComms.appInfoUpdateInProgress) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }

        updateViewState();
    }

    public void updateViewState() {
        // When needsLicenseLogin() is true, both input containers are hidden and the button reads
        // sign_out; when false, both are shown and it reads sign_in.
        rootView.findViewById(R.id.username_input_container).setVisibility(Preferences.needsLicenseLogin() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.password_input_container).setVisibility(!Preferences.needsLicenseLogin() ? View.VISIBLE : View.GONE);
        ((Button)rootView.findViewById(R.id.login_button)).setText(Preferences.needsLicenseLogin() ? getString(R.string.sign_out) : getString(R.string.sign_in));

        TextView forgotPasswordButton = rootView.findViewById(R.id.login_forgot_password_button);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(getString(R.string.forgot_password));
        // "#" is a one-character placeholder that the image span below draws over.
        sb.append("#");

        UnderlineSpan us = new UnderlineSpan();
        // The underline covers every character but the last one. For a 15-character label, sb has
        // 16 characters, the underline covers 0–15 and the icon covers 15–16.
        sb.setSpan(us, 0, sb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable d = AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_external_link);
        // The icon is inset 2dp from the left and top inside a 24dp square, which moves it right
        // and down within its bounds.
        Drawable newD = new InsetDrawable(d, (int)Statics.dpToPx(requireActivity(), 2), (int)Statics.dpToPx(requireActivity(), 2), 0, 0);
        newD.setBounds(0, 0, (int) Statics.dpToPx(requireActivity(), 24), (int) Statics.dpToPx(requireActivity(), 24));
        ImageSpan is = new ImageSpan(newD);
        sb.setSpan(is, sb.length() - 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        forgotPasswordButton.setText(sb);
    }

    public final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Statics.logIntent(intent);
            // Broadcasts that arrive after the fragment is detached are ignored, because
            // requireActivity and rootView would not be usable.
            if (isDetachedOrUnavailable()) {
                return;
            }

            // Any handled broadcast ends the spinner, including "updated_app_info".
            dismissProgressDialog();
            if (intent.getAction().equals("login_result")) {
                if (intent.hasExtra("error")) {
                    String error = intent.getStringExtra("error");
                    // Only INVALID_USERNAME_FORMAT is shown inline on the username field; every
                    // other error code becomes a toast.
                    if (error.equals("INVALID_USERNAME_FORMAT")) {
                        ((TextInputLayout)rootView.findViewById(R.id.username_input_layout)).setError(ErrorHelper.getErrorMessage(requireActivity(), error));
                    } else {
                        AppClass.showToast(ErrorHelper.getErrorMessage(requireActivity(), error));
                    }
                } else {
                    AppClass.showToast(getString(R.string.sign_in_success));
                    // Success closes the login screen by popping the back stack.
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
            }

            // Runs for both actions, so an "updated_app_info" broadcast that changes
            // needsLicenseLogin() also updates the fields and the button label.
            updateViewState();
        }
    };
}
