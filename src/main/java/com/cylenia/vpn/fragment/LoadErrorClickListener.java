/*
 * Click handler for LoadErrorFragment whose type picks between copying the device id (0) and
 * opening the support chat (any other value).
 */
package com.cylenia.vpn.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public final class LoadErrorClickListener implements View.OnClickListener
{
    public final int type;
    public final LoadErrorFragment fragment;

    public LoadErrorClickListener(final LoadErrorFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Copies the device id to the clipboard or opens the support chat.
     */
    @Override
    public final void onClick(final View view) {

        final int type = this.type;
        final Fragment fragment = this.fragment;

        switch (type) {
            case 0:
                // A new DeviceIdProvider resolves the id from the activity; the clip is labelled
                // "id" and a toast confirms the copy.
                final String deviceId = new DeviceIdProvider().getDeviceId(fragment.requireActivity());
                ((ClipboardManager) fragment.requireActivity().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("id", deviceId));
                final AppClass application = (AppClass) fragment.requireActivity().getApplication();
                AppClass.showToast(fragment.getString(R.string.copied_to_clipboard));
                break;

            default:
                // Every type other than 0 opens the chat page, so another button type needs its
                // own case.
                Statics.openUrl(fragment.requireActivity(), "https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID");
                break;

        }
    }
}
