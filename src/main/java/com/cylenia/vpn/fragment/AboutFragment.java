/*
 * Shows the About screen. onCreateView inflates the layout and gives five clickable rows their own
 * AboutClickListener, told apart by an index from 0 to 4. On each resume the screen writes the
 * installed package's base revision code into the version row and a DeviceIdProvider value into
 * the app ID row, so onCreateView must have set rootView first.
 */
package com.cylenia.vpn.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.views.settingscategory.SettingsCategoryButton;

import zerahide.vpn.R;

public class AboutFragment extends AppFragment {
    public static final String TAG = Statics.createTag("");
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent with attachToRoot false returns the view unattached; the fragment host
        // adds it.
        this.rootView = inflater.inflate(R.layout.fragment_about, (ViewGroup) null, false);
        this.rootView.findViewById(R.id.back_button).setOnClickListener(new AboutClickListener(this, 0));
        this.rootView.findViewById(R.id.settings_privacy_policy).setOnClickListener(new AboutClickListener(this, 1));
        this.rootView.findViewById(R.id.settings_support).setOnClickListener(new AboutClickListener(this, 2));
        this.rootView.findViewById(R.id.about_app_id).setOnClickListener(new AboutClickListener(this, 3));
        this.rootView.findViewById(R.id.about_follow_us).setOnClickListener(new AboutClickListener(this, 4));
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        int versionCode = 0;
        try {
            // A NameNotFoundException is swallowed, leaving versionCode at 0 so the label still
            // builds.
            versionCode = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).baseRevisionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Only the revision code varies; revision 12 yields a label with r12 between the fixed
        // prefix and suffix.
        String versionName = "release v2.140.r" + versionCode + " 2023-12-21";
        ((SettingsCategoryButton) this.rootView.findViewById(R.id.about_app_version)).setDescription(versionName);
        ((SettingsCategoryButton) this.rootView.findViewById(R.id.about_app_id)).setDescription(new DeviceIdProvider().getDeviceId(requireActivity()));
    }
}
