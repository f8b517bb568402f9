/*
 * Handles the back and submit buttons of a registration-style form. On submit it checks the email,
 * the password and the repeat, in that order, and stops at the first failure. It then picks a
 * request by the fragment's own mode. Mode 0 sends ACTION_REGISTER with email and password. Mode 1
 * sends ACTION_SET_LOGIN_DATA with both fields, and mode 2 sends it with the password only.
 * Requests go through the app's API queue, after which a progress dialog is shown.
 */
package com.cylenia.vpn.fragment;

import android.view.View;
import android.widget.EditText;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.network.RequestParams;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import zerahide.vpn.R;

public final class RegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment, int mode) {
        this.mode = mode;
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                // Only the email is trimmed; the passwords are compared and sent exactly as typed.
                String email = this.fragment.getEmailInput().getText().toString().trim();
                String password = this.fragment.getPasswordInput().getText().toString();
                String passwordRepeat = ((EditText) this.fragment.rootView.findViewById(R.id.password_repeat_input)).getText().toString();
                // Mode 2 skips the email check, since that mode sends no email. The pattern needs
                // a local part of word characters and the listed symbols, split by single dots,
                // then @, one or more domain labels each ending in a dot, and a final label of 2
                // to 6 letters. Two dots in a row, or a seven-letter final label, fails.
                if (this.fragment.mode != 2 && !Pattern.compile("^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$").matcher(email).matches()) {
                    this.fragment.getEmailInputLayout().setError(this.fragment.getString(R.string.enter_email_address));
                    return;
                }
                // Each check that passes clears its own layout error, so messages from an earlier
                // attempt disappear.
                this.fragment.getEmailInputLayout().setError(null);
                if (password.length() < 8) {
                    this.fragment.getPasswordInputLayout().setError(this.fragment.getString(R.string.password_too_short));
                    return;
                }
                this.fragment.getPasswordInputLayout().setError(null);
                if (!password.equals(passwordRepeat)) {
                    this.fragment.getRepeatPasswordLayout().setError(this.fragment.getString(R.string.passwords_do_not_match));
                    return;
                }
                this.fragment.getRepeatPasswordLayout().setError(null);
                if (this.fragment.mode == 0) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put(RequestParams.EMAIL, email);
                    linkedHashMap.put(RequestParams.PASSWORD, password);
                    AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_REGISTER, linkedHashMap);
                    this.fragment.showProgressDialog();
                    return;
                } else if (this.fragment.mode == 2 || this.fragment.mode == 1) {
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    // Mode 1 adds the email, while mode 2 sends the password alone under the same
                    // action.
                    if (this.fragment.mode == 1) {
                        linkedHashMap2.put(RequestParams.EMAIL, email);
                    }
                    linkedHashMap2.put(RequestParams.PASSWORD, password);
                    AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_SET_LOGIN_DATA, linkedHashMap2);
                    this.fragment.showProgressDialog();
                    return;
                } else {
                    return;
                }
        }
    }
}
