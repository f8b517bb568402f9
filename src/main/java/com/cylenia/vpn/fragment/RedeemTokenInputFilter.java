/*
 * Filters text entered into the redeem token inputs. A full token is split across the three
 * fields, and long input in the first field spills into the next two. Any insertion holding a
 * character that is not a letter or digit is rejected.
 */
package com.cylenia.vpn.fragment;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.cylenia.vpn.utils.TextUtils;

public final class RedeemTokenInputFilter implements InputFilter {
    public final RedeemTokenDialog dialog;

    public RedeemTokenInputFilter(RedeemTokenDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A whole token matching the pattern is split at its dashes into the three inputs
        boolean check = source != null && TextUtils.TOKEN_PATTERN.matcher(source).matches();
        if (check) {
            String text = source.toString();
            // For "ABCD-EFGH-IJKL" the three fields get "ABCD", "EFGH" and "IJKL".
            dialog.toneInput1().setText(text.substring(0, text.indexOf("-")));
            dialog.toneInput2().setText(text.substring(text.indexOf("-") + 1, text.lastIndexOf("-")));
            dialog.toneInput3().setText(text.substring(text.lastIndexOf("-") + 1, text.length()));
            return null;
        }
        if (end > 4) {
            View focused = dialog.rootView.findFocus();
            if (focused != null && focused.getId() == dialog.toneInput1().getId()) {
                // Indexes count from the beginning of source, not from start. A 10-character paste
                // gives characters 4 to 7 to the second field, and characters 8 and 9 to the
                // third.
                CharSequence sub = source.subSequence(4, end > 8 ? 8 : end);
                dialog.toneInput2().setText(sub);
                if (end > 8) {
                    sub = source.subSequence(8, end <= 12 ? end : 12);
                    dialog.toneInput3().setText(sub);
                }
            }
        }

        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
