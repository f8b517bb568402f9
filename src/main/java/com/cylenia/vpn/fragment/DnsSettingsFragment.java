/*
 * Shows the DNS choices: a synthetic default entry followed by every stored DNS entry, with the
 * selected one marked. onCreate builds the adapter and the favourites LiveData. onResume registers
 * a broadcast receiver that drives the refresh spinner and starts observing that LiveData, and
 * onPause undoes both. Each LiveData change starts a worker thread that rebuilds dnsEntries from
 * the database, then posts UiTaskRunnable with code 4 to the main looper. reconnectIfChanged
 * compares a tapped entry with currentEntry and shows a reconnect dialog when the VPN state is not
 * 600 and the selection differs.
 */
package com.cylenia.vpn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.adapters.DnsSettingsAdapter;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.items.navigation.NavigationDirection;
import com.cylenia.vpn.items.navigation.NavigationResult;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.ApiComms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zerahide.vpn.R;

public class DnsSettingsFragment extends AppFragment {

  public static final String dnsSettingsTag = Statics.decode("");

  public View rootView;

  /**
   * Set from the observer's worker thread and read on the main thread by reconnectIfChanged.
   */
  public DnsEntry currentEntry = null;
  public SwipeRefreshLayout swipeRefresh;

  public DnsSettingsAdapter adapter;

  public LiveData dnsListData = null;

  /**
   * Wrapped in a synchronized list because the worker thread writes it and the main-thread
   * UiTaskRunnable reads it.
   */
  public final List dnsEntries = Collections.synchronizedList(new ArrayList());

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    adapter = new DnsSettingsAdapter(adapterListener, isDeviceInfoEnabled());

    dnsListData = AppClass.getDatabase().appDao().observeFavourites();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_dns_settings, null, false);

    rootView.findViewById(R.id.back_button).setOnClickListener(new FragmentClickListener(0, this));

    swipeRefresh = rootView.findViewById(R.id.swiperefresh);
    swipeRefresh.setOnRefreshListener(new FragmentEventListener(this));

    RecyclerView dnsList = rootView.findViewById(R.id.dns_list);

    requireContext();

    LinearLayoutManager llm = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

    dnsList.setLayoutManager(llm);
    dnsList.setAdapter(adapter);

    return rootView;
  }

  @Override
  public final void onPause() {
    super.onPause();

    requireActivity().unregisterReceiver(updateReceiver);
    dnsListData.removeObserver(dnsListObserver);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Restores the spinner when an update started while the fragment was paused, since the
    // in-progress broadcast would have been missed with the receiver unregistered.
    if (ApiComms.dnsUpdateInProgress) {
      swipeRefresh.setRefreshing(true);
    }

    IntentFilter updateFilter = new IntentFilter();
    updateFilter.addAction("updated_dns_list");
    updateFilter.addAction("dns_list_update_in_progress");
    ContextCompat.registerReceiver(requireActivity(), updateReceiver, updateFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    // The activity is the lifecycle owner here, so the removeObserver call in onPause is what
    // stops updates. LiveData redelivers its current value on observe, so the list is rebuilt on
    // every resume.
    dnsListData.observe(requireActivity(), dnsListObserver);

  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      switch (intent.getAction()) {
        case "updated_dns_list":
          swipeRefresh.setRefreshing(false);
          break;
        case "dns_list_update_in_progress":
          swipeRefresh.setRefreshing(true);
          break;

      }

    }
  };

  @Override
  public final NavigationResult getNavigationResult(NavigationDirection direction) {
    // For D-pad navigation, moving right from a list item hands focus to the navigation line.
    // Every other case returns DEFAULT_EVENT.
    View v = rootView.findFocus();
    if (v != null && v.getId() == R.id.selectable_list_item_root && direction == NavigationDirection.NAVIGATE_RIGHT) {
      return NavigationResult.SWITCH_FOCUS_TO_NAVIGATION_LINE;
    }

    return NavigationResult.DEFAULT_EVENT;
  }

  public final Observer dnsListObserver = new Observer() {

    @Override
    public final void onChanged(Object entries) {
      // The delivered favourites only act as a trigger. The thread re-reads all entries and the
      // selected entry from the DAO.
      List dnsEntries2 = (List) entries;

      new Thread() {
        public void run() {
          List dnsEntriesCopy = AppClass.getDatabase().appDao().getAllDnsEntries();
          DnsEntry selectedEntry = AppClass.getDatabase().appDao().getSelectedDnsEntry();

          currentEntry = selectedEntry;

          //add default configuration
          final DnsEntry defaultEntry = AppClass.getDatabase().appDao().getDefaultDnsEntry();
          // localId -1 keeps the default entry distinct from stored entries. reconnectIfChanged
          // treats any non-zero localId as a non-default choice.
          defaultEntry.name = String.format(AppClass.instance.getString(R.string.default_protocol), defaultEntry.name);
          defaultEntry.localId = -1;

          //check if default DNS entry is selected (default)
          if (currentEntry == null || currentEntry.isSelected == false) {
            defaultEntry.isSelected = true;
          } else {
            //not default: mark custom entries as selected and add the address to their name
            defaultEntry.isSelected = false;


            if (currentEntry.id == 0) {
              //entry is custom DNS Entry
              for (int i = 0; i < dnsEntriesCopy.size(); i++) {
                if (((DnsEntry) dnsEntriesCopy.get(i)).isCustom) {
                  ((DnsEntry) dnsEntriesCopy.get(i)).isSelected = true;
                  String nameUpdated = String.format("%s (%s)", ((DnsEntry) dnsEntriesCopy.get(i)).name, currentEntry.address);
                  ((DnsEntry) dnsEntriesCopy.get(i)).name = nameUpdated;
                }
              }
            }

          }

          // The default entry always sits at index 0, ahead of the database rows.
          dnsEntries.clear();
          dnsEntries.add(defaultEntry);
          dnsEntries.addAll(dnsEntriesCopy);

          // Views can only be touched on the main thread, so the UI update is posted there instead
          // of running on this worker.
          new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(DnsSettingsFragment.this, 4));
        }
      }.start();

    }
  };


  public final DnsItemClickHandler adapterListener = new DnsItemClickHandler(this);

  /**
   * Worked cases: a localId 0 entry while currentEntry is selected, a non-zero localId while
   * nothing is selected, or a non-zero localId that differs from the current one each lead to the
   * dialog. A VPN state of 600 suppresses it.
   */
  public final void reconnectIfChanged(DnsEntry entry) {
    VpnController vpnController = AppClass.vpnController;
    if (vpnController != null && vpnController.getState() != 600) {
      // Reconnect if a different dns is selected (compare id and isSelected)
      if ((entry.localId == 0 && currentEntry != null && currentEntry.isSelected)
              || (entry.localId != 0 && (currentEntry == null || !currentEntry.isSelected))
              || (entry.localId != 0 && entry.localId != currentEntry.localId)) {
        getDialogFactory().showReconnectDialog();
      }
    }
  }
}
