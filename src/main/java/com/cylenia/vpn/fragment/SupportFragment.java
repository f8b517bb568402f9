/*
 * The support screen. onCreateView inflates the support layout and gives the back, contact support
 * and send log buttons one SupportClickListener each, with codes 0, 1 and 2 choosing the action on
 * click. TAG is the tag AboutClickListener passes to NavigationManager when it opens this screen.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public class SupportFragment extends AppFragment {
    public static final String TAG = Statics.makeTag("");
    public View rootView;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_support, null, false);
        this.rootView.findViewById(R.id.back_button).setOnClickListener(new SupportClickListener(this, 0));
        this.rootView.findViewById(R.id.support_contact_support_button).setOnClickListener(new SupportClickListener(this, 1));
        this.rootView.findViewById(R.id.support_send_log).setOnClickListener(new SupportClickListener(this, 2));
        return this.rootView;
    }
}
