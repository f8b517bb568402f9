/*
 * Lists the app's supported languages as a checklist, loaded once from AppSupportedLanguagesUtil
 * when the adapter is built. Each bind compares the row's language code with the
 * "selected_language" preference, so the check marks follow the saved value rather than any state
 * held in the adapter. Taps go to LanguageClickListener with the row index.
 */
package com.cylenia.vpn.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.utils.AppSupportedLanguagesUtil;
import com.cylenia.vpn.utils.Preferences;

import java.util.ArrayList;

import zerahide.vpn.R;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageItemView> {
    public final MainActivity activity;
    /**
     * Fixed at construction; a change in the supported languages needs a new adapter.
     */
    public final ArrayList languages;

    public LanguageAdapter(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.languages = AppSupportedLanguagesUtil.getLanguages(mainActivity);
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(LanguageItemView viewHolder, int i) {
        final LanguageItemView languageItemView = viewHolder;
        languageItemView.title.setText(((AppSupportedLanguagesUtil.AppLanguage) this.languages.get(i)).name);
        // The last row drops its divider with View.GONE.
        languageItemView.separatorLine.setVisibility(i == this.languages.size() - 1 ? 8 : 0);
        // Case-insensitive match against the saved code; for example, a saved "EN" checks the row
        // with code "en". With nothing saved, the fallback "default" is compared, so only a row
        // whose code is "default" in any letter case gets checked.
        if (Preferences.getPrefs().getString("selected_language", "default").equalsIgnoreCase(((AppSupportedLanguagesUtil.AppLanguage) this.languages.get(i)).code)) {
            languageItemView.checkBox.setChecked(true);
        } else {
            languageItemView.checkBox.setChecked(false);
        }
        // Non-clickable, so the row listener alone handles taps and the box only displays the
        // preference.
        languageItemView.checkBox.setClickable(false);
        languageItemView.root.setOnClickListener(new LanguageClickListener(this, i));
    }

    @Override
    public final LanguageItemView onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new LanguageItemView(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_selectable_list_item, recyclerView, false));
    }

    public static class LanguageItemView extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final View root;
        public final View separatorLine;
        public final TextView title;

        public LanguageItemView(View view) {
            super(view);
            this.root = view;
            this.title = (TextView) view.findViewById(R.id.item_title);
            TextView textView = (TextView) view.findViewById(R.id.item_description);
            this.checkBox = (CheckBox) view.findViewById(R.id.item_checkbox);
            this.separatorLine = view.findViewById(R.id.separator_line);
        }
    }
}
