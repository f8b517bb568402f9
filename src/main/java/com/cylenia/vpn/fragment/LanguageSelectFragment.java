/*
 * Shows a vertical, scrollable list of languages from a LanguageAdapter bound to the hosting
 * MainActivity, plus a back button handled by FragmentClickListener with code 2; the status bar is
 * set to gray_0.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.adapters.LanguageAdapter;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public class LanguageSelectFragment extends AppFragment {
    public static final String tag = Statics.createTag("");

    public View rootView;
    public LanguageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment instance, not per view, and the cast requires the
        // host activity to be a MainActivity.
        adapter = new LanguageAdapter((MainActivity) requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_languages, container, false);

        rootView.findViewById(R.id.back_button)
                .setOnClickListener(new FragmentClickListener(2, this));

        RecyclerView recyclerView = rootView.findViewById(R.id.languages_list);
        requireActivity();
        // The vertical, non-reversed layout lists the languages top to bottom in adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        Statics.setStatusBarColor(requireActivity(), R.color.gray_0, true);
        return rootView;
    }

}
