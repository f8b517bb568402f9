/*
 * Click handler for LoginFragment buttons, chosen by type: 0 pops the back stack, 1 signs out or
 * submits the login form, and any other value opens the password reset page. A login submit checks
 * the password length, hides the keyboard, shows the fragment's progress dialog and queues
 * ACTION_LOGIN with the entered credentials on the app's API queue.
 */
package com.cylenia.vpn.fragment;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.ApiComms;
import com.cylenia.vpn.utils.network.RequestParams;

import java.util.LinkedHashMap;

import zerahide.vpn.R;

/**
 * @see LoginFragment
 */
public final class LoginClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;
    public final int type;

    public LoginClickListener(final LoginFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        final int type = this.type;

        final LoginFragment fragment = this.fragment;

        switch (type) {
            default:
                Statics.openUrl(fragment.requireActivity(),
                        "https://vpnservice.example/reset-password");
                break;

            case 1:
                // When needsLicenseLogin() is true the same button signs out: the stored sid is
                // blanked, a toast is shown and the fragment redraws its state, with no form
                // check.
                if (Preferences.needsLicenseLogin()) {
                    Preferences.putString2("sid", "");
                    AppClass.showToast(fragment.getString(R.string.sign_out_succes));
                    fragment.updateViewState();
                    break;
                }

                final String string = ((EditText) fragment.rootView.findViewById(R.id.password_input))
                        .getText()
                        .toString();

                // Only the password is validated, and the username error is always cleared. A
                // 7-character password such as "abc1234" sets the too-short error and nothing is
                // sent; 8 or more characters clears that error.
                boolean valid;
                ((TextInputLayout) fragment.rootView.findViewById(R.id.username_input_layout))
                        .setError(null);
                if (string.length() < 8) {
                    ((TextInputLayout) fragment.rootView.findViewById(R.id.password_input_layout))
                            .setError(fragment.getString(R.string.password_too_short));
                    valid = false;
                } else {
                    ((TextInputLayout) fragment.rootView.findViewById(R.id.password_input_layout))
                            .setError(null);
                    valid = true;
                }

                if (valid) {
                    Activity activity = fragment.requireActivity();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    View currentFocus = activity.getCurrentFocus();
                    // With no focused view a new View is used, so getWindowToken() has an object
                    // to call on.
                    if (currentFocus == null) {
                        currentFocus = new View(activity);
                    }
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    // The progress dialog is shown even when a login is already running; only the
                    // request itself is skipped.
                    fragment.showProgressDialog();
                    // ApiComms.loginInProgress keeps a second login from being queued while one is
                    // pending.
                    if (!ApiComms.loginInProgress) {
                        // LinkedHashMap keeps username before password in insertion order; both
                        // fields are read again from the views.
                        final LinkedHashMap params = new LinkedHashMap<>();
                        params.put(RequestParams.USERNAME,
                                ((EditText) fragment.rootView.findViewById(R.id.username_input)).getText().toString());
                        params.put(RequestParams.PASSWORD,
                                ((EditText) fragment.rootView.findViewById(R.id.password_input)).getText().toString());
                        AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_LOGIN, params);
                    }
                }
                break;

            case 0:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }
}
