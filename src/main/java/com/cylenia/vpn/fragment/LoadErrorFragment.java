/*
 * Builds an error screen that shows the application ID from DeviceIdProvider, sets a white status
 * bar, and sends taps on the ID (0) and the full privacy policy button (1) to
 * LoadErrorClickListener.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public class LoadErrorFragment extends AppFragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle bundle) {
        // The layout is inflated without a parent, so layout params in its root are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_loading_error, null, false);

        ((TextView)rootView.findViewById(R.id.application_id)).setText(getString(R.string.application_id) + ": " + new com.cylenia.vpn.utils.DeviceIdProvider().getDeviceId(requireActivity()));

        rootView.findViewById(R.id.application_id).setOnClickListener(new LoadErrorClickListener(this, 0));

        Statics.setStatusBarColor(requireActivity(), R.color.white, true);

        rootView.findViewById(R.id.full_privacy_policy_button).setOnClickListener(new LoadErrorClickListener(this, 1));

        return rootView;
    }

    public static final int DEFAULT_FLAG;

    static {
        // DEFAULT_FLAG is set to 0 in the static initializer.
        DEFAULT_FLAG = 0;
    }
}
