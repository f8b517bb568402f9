/*
 * java.util.function Consumer that fills PrivacyPolicyDialog with loaded text: type 0 sets the
 * title, and any other type renders the value as HTML in the dialog's WebView.
 */
package com.cylenia.vpn.fragment;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import java.util.function.Consumer;

import zerahide.vpn.R;

public final class PrivacyPolicyConsumer implements Consumer
{
    public final int type;
    public final PrivacyPolicyDialog dialog;

    public PrivacyPolicyConsumer(final PrivacyPolicyDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }

    /**
     * The value must be a String and the dialog's view must exist, since getView() is dereferenced
     * directly.
     */
    @Override
    public final void accept(Object text) {
        final int type = this.type;
        final Fragment dialog = this.dialog;
        switch (type) {
            case 0:
                ((TextView) dialog.getView().findViewById(R.id.dialog_title))
                        .setText((String) text);
                return;
            // A null base URL makes the WebView load the markup as UTF-8 text/html with
            // about:blank as its base.
            default:
                ((WebView) dialog.getView().findViewById(R.id.privacy_policy_webview))
                        .loadDataWithBaseURL(null, (String) text,
                                "text/html",
                                "UTF-8", null);
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
