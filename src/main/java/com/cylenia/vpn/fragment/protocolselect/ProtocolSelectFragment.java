/*
 * Shows the VPN protocols a user can pick, grouped by connection type, built from the services
 * list held in API preferences. loadProtocolItems rebuilds the shared protocolItems list, starting
 * each group with a default row, and hands the list to VpnProtocolsAdapter. Row clicks and
 * pull-to-refresh go to ProtocolSelectListener. While the fragment is resumed, a broadcast
 * receiver drives the refresh spinner and reloads the rows when an updated services list is
 * announced.
 */
package com.cylenia.vpn.fragment.protocolselect;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.fragment.FragmentClickListener;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.common.AppCompositionRoot;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.items.AvailableService;
import com.cylenia.vpn.items.navigation.NavigationDirection;
import com.cylenia.vpn.items.navigation.NavigationResult;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.ApiComms;

import java.util.ArrayList;

import zerahide.vpn.R;

public class ProtocolSelectFragment extends AppFragment {
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Rebuilt in place by loadProtocolItems; the adapter receives this same list object, and
     * ProtocolSelectListener reads rows from it by position.
     */
    public final ArrayList<ProtocolSelectItem> protocolItems = new ArrayList<>();
    /**
     * Passed to ProtocolClickListener when a confirmation dialog is built; the adapter and the
     * swipe refresh each get their own ProtocolSelectListener instance instead.
     */
    public final ProtocolSelectListener clickListener = new ProtocolSelectListener(this);
    public VpnProtocolsAdapter protocolsAdapter;
    public static final String EMPTY_VALUE = Statics.format("");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because it needs API preferences, and it must exist before
        // onCreateView attaches it to the list.
        protocolsAdapter = new VpnProtocolsAdapter(new ProtocolSelectListener(this), getApiPreferences());
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_protocol_select, null, false);
        rootView.findViewById(R.id.back_button).setOnClickListener(new FragmentClickListener(0, this));
        final RecyclerView protocolsList = rootView.findViewById(R.id.vpn_protocol_list);
        requireActivity();
        protocolsList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        protocolsList.setAdapter(protocolsAdapter);

        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        // A pull both queues a server update and reloads the rows from current preferences,
        // through ProtocolSelectListener.onRefresh.
        swipeRefresh.setOnRefreshListener(new ProtocolSelectListener(this));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration at the end of onResume, so the receiver is active only
        // while the fragment is resumed.
        requireActivity().unregisterReceiver(serviceUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the spinner on if an update had already started, since the receiver registered
        // below cannot see an in-progress broadcast sent earlier.
        if (ApiComms.servicesUpdateInProgress) {
            swipeRefresh.setRefreshing(true);
        }
        loadProtocolItems();
        refreshServices();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updated_services_list");
        intentFilter.addAction("services_list_update_in_progress");
        ContextCompat.registerReceiver(requireActivity(), serviceUpdateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public NavigationResult getNavigationResult(NavigationDirection direction) {
        // Directional keys are handled only while a list row has focus. Ordinal 0 moves focus to
        // the back button and consumes the key, ordinal 2 hands focus to the navigation line, and
        // anything else falls back to default handling.
        View currentFocusView = rootView.findFocus();
        if (currentFocusView != null && currentFocusView.getId() == R.id.selectable_list_item_root) {
            int ordinal = direction.ordinal();
            if (ordinal == 0) {
                rootView.findViewById(R.id.back_button).requestFocus();
                return NavigationResult.CONSUMED_NAVIGATION_CLICK;
            }
            if (ordinal == 2) {
                return NavigationResult.SWITCH_FOCUS_TO_NAVIGATION_LINE;
            }
        }
        return NavigationResult.DEFAULT_EVENT;
    }

    public final BroadcastReceiver serviceUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            assert action != null;
            switch (action) {
                // The in-progress action turns the spinner on; a finished update turns it off and
                // rebuilds the rows from the new list.
                case "services_list_update_in_progress":
                    swipeRefresh.setRefreshing(true);
                    break;
                case "updated_app_info":
                case "updated_services_list":
                    swipeRefresh.setRefreshing(false);
                    loadProtocolItems();
                    break;
            }
        }
    };

    /**
     * Copies name, key, description, config and id from the service into a new row and appends it,
     * so rows appear in call order.
     */
    public void addProtocolItem(@NonNull AvailableService availableService,
                                @NonNull ProtocolSelectItem.ProtocolConnectionType connectionType, String groupName) {
        ProtocolSelectItem item = new ProtocolSelectItem();
        item.title = availableService.name;
        item.protocolKey = availableService.key;
        item.description = availableService.description;
        item.config = availableService.config;
        item.protocolId = availableService.id;
        item.connectionType = connectionType;
        item.groupName = groupName;
        protocolItems.add(item);
    }

    /**
     * Resets the stored app-info and services update times to 0, then queues ACTION_UPDATE on the
     * app-wide API queue; both onResume and pull-to-refresh call it.
     */
    public void refreshServices() {
        Preferences.putLong2(0L, "last_app_info_update");
        Preferences.putLong2(0L, "last_services_update");
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
    }

    public void loadProtocolItems() {
        AppCompositionRoot appCompositionRoot = ((AppActivity) requireActivity()).activityCompositionRoot.appRoot;
        if (appCompositionRoot.deviceNetworkInfoUtil == null) {
            appCompositionRoot.deviceNetworkInfoUtil = new DeviceNetworkInfoUtil(appCompositionRoot.application);
        }
        // A device with a mobile network gets two groups, Wi-Fi/Ethernet and mobile data;
        // otherwise a single group under the plain protocol selection title.
        boolean isDualModeSupported = appCompositionRoot.deviceNetworkInfoUtil.hasMobileNetwork();
        protocolItems.clear();
        AvailableService fallbackService = Preferences.getFallbackService();
        // The fallback service's name is formatted into the default_protocol string resource
        // before it becomes the first row.
        fallbackService.name = String.format(getString(R.string.default_protocol), fallbackService.name);
        addProtocolItem(fallbackService, ProtocolSelectItem.ProtocolConnectionType.CONNECTION_WIFI_ETHERNET,
                getString(isDualModeSupported ? R.string.wifi_ethernet_protocol : R.string.select_protocol));
        // Every stored service goes to ProtocolSelectCallback with mode 0 right after the
        // Wi-Fi/Ethernet default row, and with mode 1 after the mobile-data default row below.
        getApiPreferences().getServicesList()
                .forEach(new ProtocolSelectCallback(this, 0));
        if (isDualModeSupported) {
            AvailableService pendingService = Preferences.getPendingService();
            pendingService.name = String.format(getString(R.string.default_protocol), pendingService.name);
            addProtocolItem(pendingService, ProtocolSelectItem.ProtocolConnectionType.CONNECTION_MOBILE_DATA,
                    getString(R.string.mobile_data_protocol));
            getApiPreferences().getServicesList()
                    .forEach(new ProtocolSelectCallback(this, 1));
        }
        protocolsAdapter.items = protocolItems;
        protocolsAdapter.notifyDataSetChanged();
    }
}
