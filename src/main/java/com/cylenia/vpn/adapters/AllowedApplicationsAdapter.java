/*
 * Shows installed apps as a filterable checklist and turns the checks into lists of package names.
 * Callers fill items, then call applyFilter, which copies the matching entries into filteredItems.
 * Every RecyclerView callback reads filteredItems, so nothing appears until applyFilter has run.
 * Selection state lives on each AllowedApplicationListItem and is read back by getSelectedPackages
 * and getUnselectedPackages.
 */
package com.cylenia.vpn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.items.AllowedApplicationListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zerahide.vpn.R;

public class AllowedApplicationsAdapter extends RecyclerView.Adapter<AllowedApplicationsAdapter.AllowedAppView> {
    public final Context context;
    /**
     * Full, unfiltered app list, read by applyFilter and by the package getters; rows are drawn
     * from filteredItems instead.
     */
    public final List items = Collections.synchronizedList(new ArrayList());
    /**
     * Last text passed to applyFilter; an empty string means no filtering.
     */
    public String filter = "";
    public AllowedAppClickedListener listener = null;
    public final List filteredItems = Collections.synchronizedList(new ArrayList());

    public AllowedApplicationsAdapter(FragmentActivity fragmentActivity, AllowedAppClickedListener allowedAppClickedListener) {
        this.context = fragmentActivity;
        this.listener = allowedAppClickedListener;
    }

    /**
     * Rebuilds filteredItems from items by a case-insensitive substring match on the app name. For
     * example, filter "chr" keeps an app named "Chrome" because both sides are lowercased. An
     * empty filter copies every item. notifyDataSetChanged then redraws all rows, since positions
     * can shift in any way.
     */
    public final void applyFilter(String filter) {
        this.filter = filter;
        this.filteredItems.clear();
        if (filter.isEmpty()) {
            this.filteredItems.addAll(this.items);
        } else {
            for (AllowedApplicationListItem allowedApplicationListItem : (List<AllowedApplicationListItem>) this.items) {
                if (allowedApplicationListItem.name.toLowerCase().contains(filter.toLowerCase())) {
                    this.filteredItems.add(allowedApplicationListItem);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Collects the package names of checked apps. When at least one is checked, this app's own
     * package is appended unless it is already present, so a selection of {a, b} returns [a, b,
     * own]. With nothing checked the result stays empty and no own package is added.
     */
    public final ArrayList getSelectedPackages() {
        ArrayList arrayList = new ArrayList();
        for (AllowedApplicationListItem allowedApplicationListItem : (List<AllowedApplicationListItem>) this.items) {
            if (allowedApplicationListItem.selected) {
                arrayList.add(allowedApplicationListItem.packageName);
            }
        }
        if (arrayList.size() > 0 && !arrayList.contains(AppClass.instance.getPackageName())) {
            arrayList.add(AppClass.instance.getPackageName());
        }
        return arrayList;
    }

    /**
     * Returns the package names of unchecked apps, with no extra entry for this app's package,
     * unlike getSelectedPackages.
     */
    public final ArrayList getUnselectedPackages() {
        ArrayList arrayList = new ArrayList();
        for (AllowedApplicationListItem allowedApplicationListItem : (List<AllowedApplicationListItem>) this.items) {
            if (!allowedApplicationListItem.selected) {
                arrayList.add(allowedApplicationListItem.packageName);
            }
        }
        return arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(AllowedAppView viewHolder, int i) {
        final AllowedAppView allowedAppView = viewHolder;
        allowedAppView.root.setTag(allowedAppView.getAdapterPosition());
        allowedAppView.icon.setImageDrawable(((AllowedApplicationListItem) this.filteredItems.get(i)).icon);
        allowedAppView.title.setText(((AllowedApplicationListItem) this.filteredItems.get(i)).name);
        // Row taps go to ModeClickListener, which is given this adapter, the row index, the holder
        // and the items list.
        allowedAppView.root.setOnClickListener(new ModeClickListener(this, i, allowedAppView, this.items));
        // The old listener is cleared first so that setChecked on a recycled holder cannot fire a
        // listener left from an earlier row. The box is made non-clickable so that a row tap is
        // the only way to toggle it.
        allowedAppView.checkBox.setOnCheckedChangeListener(null);
        allowedAppView.checkBox.setClickable(false);
        allowedAppView.checkBox.setChecked(((AllowedApplicationListItem) this.filteredItems.get(i)).selected);
        View view = allowedAppView.separatorLine;
        // Hides the divider (View.GONE) on the last filtered row only; every other row shows it.
        view.setVisibility(i == this.filteredItems.size() - 1 ? 8 : 0);
    }

    @Override
    public final AllowedAppView onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new AllowedAppView(LayoutInflater.from(this.context).inflate(R.layout.item_allowed_application, recyclerView, false));
    }

    /**
     * Caches the row's subviews once per inflated view, so binding avoids repeated findViewById
     * lookups.
     */
    public static class AllowedAppView extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final ImageView icon;
        public final View root;
        public final View separatorLine;
        public final TextView title;

        public AllowedAppView(final View view) {
            super(view);
            this.root = view;
            this.title = (TextView) view.findViewById(R.id.allowed_app_title);
            this.checkBox = (CheckBox) view.findViewById(R.id.allowed_app_checkbox);
            this.icon = (ImageView) view.findViewById(R.id.allowed_app_icon);
            this.separatorLine = view.findViewById(R.id.separator_line);
        }
    }

    /**
     * Callback for app-row taps; it takes no arguments, so the receiver learns only that a tap
     * happened and reads any state from the adapter.
     */
    public interface AllowedAppClickedListener {
        void onAppClicked();
    }
}
