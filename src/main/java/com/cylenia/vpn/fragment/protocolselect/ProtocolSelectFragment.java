package com.cylenia.vpn.fragment.protocolselect;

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

import com.facebook.internal.i;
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
    public final ArrayList<ProtocolSelectItem> protocolItems = new ArrayList<>();
    public final ProtocolSelectListener clickListener = new ProtocolSelectListener(this);
    public VpnProtocolsAdapter protocolsAdapter;
    public static final String EMPTY_VALUE = Statics.format("");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        protocolsAdapter = new VpnProtocolsAdapter(new ProtocolSelectListener(this), getApiPreferences());
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_protocol_select, null, false);
        rootView.findViewById(R.id.back_button).setOnClickListener(new i(this, 4));
        final RecyclerView protocolsList = rootView.findViewById(R.id.vpn_protocol_list);
        q();
        protocolsList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        protocolsList.setAdapter(protocolsAdapter);

        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new ProtocolSelectListener(this));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        q().unregisterReceiver(serviceUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ApiComms.servicesUpdateInProgress) {
            swipeRefresh.setRefreshing(true);
        }
        loadProtocolItems();
        refreshServices();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updated_services_list");
        intentFilter.addAction("services_list_update_in_progress");
        q().registerReceiver(serviceUpdateReceiver, intentFilter);
    }

    @Override
    public NavigationResult getNavigationResult(NavigationDirection direction) {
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

    public void refreshServices() {
        getApiPreferences().setLong(0L, "last_app_info_update");
        getApiPreferences().setLong(0L, "last_services_update");
        AppClass.instance.apiQueue.addAction(ApiQueueAction.ACTION_UPDATE);
    }

    public void loadProtocolItems() {
        AppCompositionRoot appCompositionRoot = ((AppActivity) q()).activityCompositionRoot.appCompositionRoot;
        if (appCompositionRoot.deviceNetworkInfoUtil == null) {
            appCompositionRoot.deviceNetworkInfoUtil = new DeviceNetworkInfoUtil(appCompositionRoot.application);
        }
        boolean isDualModeSupported = appCompositionRoot.deviceNetworkInfoUtil.hasMobileNetwork();
        protocolItems.clear();
        AvailableService fallbackService = getApiPreferences().getFallbackService();
        fallbackService.name = String.format(getString(R.string.default_protocol), fallbackService.name);
        addProtocolItem(fallbackService, ProtocolSelectItem.ProtocolConnectionType.CONNECTION_WIFI_ETHERNET,
                getString(isDualModeSupported ? R.string.wifi_ethernet_protocol : R.string.select_protocol));
        getApiPreferences().getServicesList()
                .forEach(new ProtocolSelectCallback(this, 0));
        if (isDualModeSupported) {
            AvailableService pendingService = getApiPreferences().getPendingService();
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
