/*
 * Saves the clicked language's code under the "selected_language" preference, rebinds the list,
 * then recreates the adapter's activity.
 */
package com.cylenia.vpn.adapters;

import android.view.View;

import com.cylenia.vpn.utils.AppSupportedLanguagesUtil;
import com.cylenia.vpn.utils.Preferences;

public final class LanguageClickListener implements View.OnClickListener {
    private final LanguageAdapter adapter;
    private final int position;

    public LanguageClickListener(LanguageAdapter languageAdapter, int pos) {
        adapter = languageAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // Uses the position captured when the listener was built, not a click-time adapter
        // position.
        Preferences.putString2("selected_language", ((AppSupportedLanguagesUtil.AppLanguage) adapter.languages.get(position)).code);
        adapter.notifyDataSetChanged();

        // Runs after the preference write, so the recreated activity can read the new code.
        adapter.activity.recreate();
    }
}
