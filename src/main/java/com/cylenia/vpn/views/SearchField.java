/*
 * Wraps a search text box and its clear control, both found in an existing layout, and forwards
 * each edit to an optional listener. After every change the clear control is shown only while the
 * text is non-empty, and tapping it empties the box, which fires the same watcher again with an
 * empty query.
 */
package com.cylenia.vpn.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zerahide.vpn.R;

public class SearchField {
    public final EditText searchEditText;
    public final TextView clearSearchView;
    public final SearchInputListener listener;

    public SearchField(View rootView, SearchInputListener searchInputListener) {
        searchEditText = rootView.findViewById(R.id.search_edittext);
        clearSearchView = rootView.findViewById(R.id.clear_search_textview);

        this.listener = searchInputListener;

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit is applied, so any edit that empties the text also hides the
                // control.
                clearSearchView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (listener != null) {
                    listener.onQueryChanged(s.toString());
                }
            }
        });

        clearSearchView.setOnClickListener(v -> searchEditText.setText(""));
    }

    public interface SearchInputListener {
        void onQueryChanged(String query);
    }
}
