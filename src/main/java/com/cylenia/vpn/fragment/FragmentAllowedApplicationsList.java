/*
 * Screen for choosing which apps are allowed through the VPN. onStart shows a progress dialog and
 * starts AppListLoadingThread, which fills appList and hands back to the main thread to populate
 * the adapter. The search field and the allow-all and disallow-all rows then reshape the adapter's
 * items. onPause writes the excluded and included package lists to preferences and to the OpenVPN
 * ExternalAppDatabase. onDestroy asks a connected VPN controller to reconnect when the excluded
 * set differs from the one captured after loading.
 */
package com.cylenia.vpn.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.adapters.AllowedApplicationsAdapter;
import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.items.AllowedApplicationListItem;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.items.navigation.NavigationDirection;
import com.cylenia.vpn.items.navigation.NavigationResult;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.views.SearchField;

import de.blinkt.openvpn.api.ExternalAppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import zerahide.vpn.R;

public class FragmentAllowedApplicationsList extends AppFragment
{
    public static final String TAG = Statics.createTag("");
    /**
     * Excluded package names; an item is selected exactly when its package is absent from this
     * list.
     */
    public List savedAllowedApps = Collections.synchronizedList(new ArrayList());
    public AllowedApplicationsAdapter adapter;
    /**
     * Synchronized because the loader thread writes it off the main thread while the main thread
     * copies it.
     */
    public final List appList = Collections.synchronizedList(new ArrayList());
    /**
     * Sorted unselected package names captured when loading finishes; onDestroy compares against
     * them.
     */
    public List selectedApps = new ArrayList();
    public View rootView;
    /**
     * A manual tick ends a blanket choice: allow-all is cleared if set, otherwise disallow-all,
     * then the selection is saved and the header checkboxes refresh.
     */
    public final AllowedApplicationsAdapter.AllowedAppClickedListener appClickedListener = new AllowedApplicationsAdapter.AllowedAppClickedListener()
    {
        @Override
        public final void onAppClicked()
        {
            if (Preferences.getBoolean2("allow_all_apps"))
            {
                Preferences.putBoolean2("allow_all_apps", false);
            }
            else if (Preferences.getBoolean2("disallow_all_apps"))
            {
                Preferences.putBoolean2("disallow_all_apps", false);
            }

            FragmentAllowedApplicationsList.this.saveAppSelection();
            FragmentAllowedApplicationsList.this.updateCheckBoxes();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Built in onCreate so the same adapter, with its items and filter, is reused whenever the
        // view is rebuilt.
        this.adapter = new AllowedApplicationsAdapter(this.requireActivity(), this.appClickedListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = inflater.inflate(this.isDeviceInfoEnabled() ? R.layout.fragment_allowed_apps_tv : R.layout.fragment_allowed_apps, null, false);
        this.rootView.findViewById(R.id.back_button).setOnClickListener(new AllowedApplicationsClickListener(this, 0));
        RecyclerView appList = (RecyclerView) this.rootView.findViewById(R.id.allowed_app_list_view);
        this.requireActivity();
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager lm = new LinearLayoutManager(requireActivity(), 1, false);
        appList.setLayoutManager(lm);
        appList.setHasFixedSize(false);
        appList.setAdapter(this.adapter);
        new SearchField(this.rootView, new AppSearchInputListener(this));
        Statics.setStatusBarColor(this.requireActivity(), R.color.white, true);
        this.rootView.findViewById(R.id.allow_all_app_setting).setOnClickListener(new AllowedApplicationsClickListener(this, 1));
        this.rootView.findViewById(R.id.disallow_all_app_setting).setOnClickListener(new AllowedApplicationsClickListener(this, 2));
        // Moving focus down from the search box lands on the allow-all row, so D-pad users reach
        // the header rows before the list.
        this.rootView.findViewById(R.id.search_edittext).setNextFocusDownId(R.id.allow_all_app_setting);
        this.updateCheckBoxes();
        return this.rootView;
    }

    @Override
    public final void onDestroy()
    {
        ArrayList excludeAppPackages = this.adapter.getUnselectedPackages();
        // The selection differs from the one loaded when the screen was opened
        boolean unsaved_screen = this.selectedApps.size() != excludeAppPackages.size() || !excludeAppPackages.stream().allMatch(this.selectedApps::contains);
        if (unsaved_screen && this.requireActivity() instanceof MainActivity)
        {
            AppActivity activity = (MainActivity) this.requireActivity();
            VpnController vpnController = AppClass.vpnController;
            // No reconnect when there is no controller or its state is 600.
            if (vpnController != null && vpnController.getConnectionState() != 600)
            {
                vpnController.reconnect();
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        if (this.requireActivity() != null)
        {
            ArrayList excludeAppPackages = this.adapter.getUnselectedPackages();
            // The unselected packages are joined into one string by Preferences.join.
            Preferences.getPrefs().edit().putString("excluded_applications", Preferences.join(excludeAppPackages)).apply();

            // Included packages are stored only when something is excluded; with nothing excluded
            // an empty list is stored.
            if (excludeAppPackages.size() > 0)
            {
                ArrayList includeAppPackages = this.adapter.getSelectedPackages();
                Preferences.getPrefs().edit().putString("included_applications", Preferences.join(includeAppPackages)).apply();
            }
            else
            {
                ArrayList includeAppPackages = new ArrayList();
                Preferences.getPrefs().edit().putString("included_applications", Preferences.join(includeAppPackages)).apply();
            }

            // Whitelist the selected apps
            ExternalAppDatabase externalAppDatabase = new ExternalAppDatabase(this.requireActivity());
            try
            {
                // Resetting to an empty set first drops packages deselected since the last pause.
                externalAppDatabase.setAllowedApps(new HashSet<>());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            HashSet<String> hh = new HashSet<>(adapter.getSelectedPackages());
            for (String package_name: hh)
            {
                try {
                    // Each pass re-reads allowed_apps, adds one package and writes it back; a
                    // failure is printed and the loop continues with the next package.
                    Set<String> allowedapps = new HashSet<>(de.blinkt.openvpn.core.Preferences.getDefaultSharedPreferences(externalAppDatabase.context).getStringSet("allowed_apps", new HashSet<>()));
                    allowedapps.add(package_name);
                    externalAppDatabase.setAllowedApps(allowedapps);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        String message = this.getString(R.string.getting_app_list);
        dismissProgressDialog();

        // The dialog object is reused when it exists; AppListLoadedRunnable dismisses it once
        // loading ends.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this.requireActivity());
        }

        progressDialog.setMessage(message);
        progressDialog.show();

        // A fresh loader runs on every start, so returning to the screen rescans installed
        // packages.
        Thread appListThread = new AppListLoadingThread(this);

        appListThread.start();
    }

    @Override
    public final NavigationResult getNavigationResult(NavigationDirection direction)
    {
        View focusedItem = this.rootView.findFocus();
        if (focusedItem != null)
        {
            if (focusedItem.getId() == R.id.disallow_all_app_setting && direction == NavigationDirection.NAVIGATE_DOWN)
            {
                this.rootView.findViewById(R.id.allowed_app_list_view).requestFocus();
                return NavigationResult.CONSUMED_NAVIGATION_CLICK;
            }
            else if (focusedItem.getId() == R.id.allowed_application_item_root)
            {
                // UP from the row tagged 0 returns focus to disallow-all; LEFT from any row goes
                // to allow-all and RIGHT hands focus to the navigation line.
                if ((Integer) focusedItem.getTag() == 0 && direction == NavigationDirection.NAVIGATE_UP)
                {
                    this.rootView.findViewById(R.id.disallow_all_app_setting).requestFocus();
                    return NavigationResult.CONSUMED_NAVIGATION_CLICK;
                }
                else if (direction == NavigationDirection.NAVIGATE_LEFT)
                {
                    this.rootView.findViewById(R.id.allow_all_app_setting).requestFocus();
                    return NavigationResult.CONSUMED_NAVIGATION_CLICK;
                }
                else if (direction == NavigationDirection.NAVIGATE_RIGHT)
                {
                    return NavigationResult.SWITCH_FOCUS_TO_NAVIGATION_LINE;
                }
            }
        }

        return NavigationResult.DEFAULT_EVENT;
    }

    public final void loadSavedAppSelection()
    {
        // Reads back what saveAppSelection stored, the unselected packages, and marks an item
        // selected when its package is absent.
        this.savedAllowedApps = Preferences.splitList(Preferences.getPrefs().getString("saved_user_allowed_apps_configuration", ""));
        // The copy shares item objects with appList, so selected flags change there too.
        List carrierAppList = new ArrayList(this.appList);

        for (int carrierAppIndex = 0; carrierAppIndex < carrierAppList.size(); carrierAppIndex++)
        {
            ((AllowedApplicationListItem) carrierAppList.get(carrierAppIndex)).selected = !this.savedAllowedApps.contains(((AllowedApplicationListItem) carrierAppList.get(carrierAppIndex)).packageName);
        }

        this.adapter.items.clear();
        this.adapter.items.addAll(carrierAppList);
        // Re-applying the current filter keeps an active search in effect.
        this.adapter.applyFilter(this.adapter.filter);
    }

    public final void updateCheckBoxes()
    {
        // Needs rootView, so it only works after onCreateView.
        CheckBox allow_all = (CheckBox) this.rootView.findViewById(R.id.allow_all_apps_checkbox);
        allow_all.setChecked(Preferences.getBoolean2("allow_all_apps"));

        CheckBox disallow_all = (CheckBox) this.rootView.findViewById(R.id.disallow_all_apps_checkbox);
        disallow_all.setChecked(Preferences.getBoolean2("disallow_all_apps"));
    }

    public final void saveAppSelection()
    {
        ArrayList selectedApps = this.adapter.getUnselectedPackages();
        Preferences.getPrefs().edit().putString("saved_user_allowed_apps_configuration", Preferences.join(selectedApps)).apply();
    }

    public static void setAllItemsChecked(FragmentAllowedApplicationsList fragment, final boolean isChecked)
    {
        // Same rebuild as loadSavedAppSelection, but every item gets the given state.
        ArrayList carrierAppList = new ArrayList(fragment.appList);
        Iterator checkedAppIterator = carrierAppList.iterator();

        while (checkedAppIterator.hasNext())
        {
            AllowedApplicationListItem item = (AllowedApplicationListItem) checkedAppIterator.next();
            item.selected = isChecked;
        }

        fragment.adapter.items.clear();
        fragment.adapter.items.addAll(carrierAppList);
        fragment.adapter.applyFilter(fragment.adapter.filter);
    }
}
