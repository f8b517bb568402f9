/*
 * Creates a NetworkTestAdapter in onCreate and holds two empty string lists. onCreateView returns
 * null, so the fragment adds no view.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylenia.vpn.adapters.NetworkTestAdapter;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.Statics;

import java.util.ArrayList;
import java.util.List;

public class NetworkTestFragment extends AppFragment {
    private static final String tag = Statics.createTag("");

    private NetworkTestAdapter mAdapter;

    private List<String> checkList = new ArrayList<>();
    private List<String> checkedList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new NetworkTestAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle bundle) {
        // A null view means the fragment has nothing to show on screen.
        return null;
    }
}
