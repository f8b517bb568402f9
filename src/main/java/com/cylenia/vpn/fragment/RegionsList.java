/*
 * Shows VPN regions in a RecyclerView backed by VpnRegionsAdapter, with three tab views, a search
 * field and pull-to-refresh. Broadcasts from the update machinery drive the refresh spinner and
 * trigger reloads. Each reload runs on its own background thread through UiTaskRunnable, and
 * regionsLoading keeps a second one from starting. Region taps go to RegionUpdateTask threads and
 * favourite toggles go to RegionClickTask threads. onCreateView must run before onResume, because
 * onResume and the receiver use rootView and swipeRefreshLayout, which are assigned there.
 */
package com.cylenia.vpn.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.adapters.VpnRegionsAdapter;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.items.navigation.NavigationDirection;
import com.cylenia.vpn.items.navigation.NavigationResult;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.ApiComms;
import com.cylenia.vpn.views.SearchField;

import java.util.ArrayList;
import java.util.List;

import zerahide.vpn.R;

public class RegionsList extends AppFragment
{
	public List regions = new ArrayList();
	public VpnRegionsAdapter adapter;
	public static final String TAG = Statics.getTag("");
	public String searchQuery = "";
	public static String defaultQuery;
	public View rootView;
	// 1 - free, 2 - vip, 3 - all
	public int selectedTab = 1;
	public SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Registered in onResume. A finished update stops the spinner, restyles the tabs and asks for
	 * a reload. An in-progress notice only turns the spinner on.
	 */
	public final BroadcastReceiver updateReceiver = new BroadcastReceiver()
	{
		@Override
		public final void onReceive(Context context, Intent intent)
		{
			final String action = intent.getAction();

			if (action.equals("updated_regions_list") || action.equals("updated_app_info"))
			{
				swipeRefreshLayout.setRefreshing(false);
				updateTabStyles();
				refreshRegions();
			}
			else if(action.equals("regions_list_update_in_progress"))
			{
				swipeRefreshLayout.setRefreshing(true);
			}
		}
	};

	public volatile int lastClickedIndex = -1;

	public final RegionClickListener regionClickListener = new RegionClickListener();

	/**
	 * Receives the adapter's row callbacks. The processing flag makes any tap that arrives while
	 * it is set return at once, so at most one region task is started from here at a time.
	 */
	public final class RegionClickListener implements VpnRegionsAdapter.OnRegionClickedListener
	{
		/**
		 * Explicit handle on the enclosing fragment, carried by this listener object when it is
		 * passed to the task constructors.
		 */
		public final RegionsList regionsList = RegionsList.this;
		public volatile  boolean processing = false;

		@Override
		public final void onRegionClicked(final VpnRegion vpnRegion, final boolean isConnectedVpnRegion)
		{
			if(this.processing)
			{
				return;
			}

			// Throws IllegalStateException when the fragment is no longer attached, so a late tap
			// stops here before any work is done.
			requireActivity();

			// An unavailable region only shows the dialog and leaves processing false, so the user
			// can tap another region straight away.
			if(!Statics.isRegionAvailable(vpnRegion))
			{
				getDialogFactory().showProtocolNotSupportedDialog();
				return;
			}

			// Set on the main thread before the thread starts, so a second tap cannot slip in
			// between the check and the start.
			this.processing = true;

			Thread regionUpdateTask = new Thread(new RegionUpdateTask(this, vpnRegion, isConnectedVpnRegion));
			regionUpdateTask.start();
		}

		@Override
		public final void onFavouriteToggled(final int position)
		{
			// Favourite toggles are not gated by processing and may run while a region task is in
			// flight.
			Thread clickTask = new Thread(new RegionClickTask(position, 0, this));
			clickTask.start();
		}
	}

	/**
	 * Set by refreshRegions. While it is true every later refresh request is ignored, so it must
	 * be cleared when a load finishes or the list never reloads again.
	 */
	public boolean regionsLoading = false;

	@Override
	public final void onCreate(Bundle saveInstanceState)
	{
		super.onCreate(saveInstanceState);

		// Built in onCreate rather than onCreateView, so the same adapter and its data survive
		// view recreation and are reattached to each new RecyclerView.
		adapter = new VpnRegionsAdapter(regionClickListener);
	}

	public final void refreshRegions()
	{
		// Requests that arrive while a load is running are dropped, not queued. A search edit
		// during a load still updates searchQuery, but no new load is started for it.
		if(regionsLoading || isDetachedOrUnavailable())
		{
			return;
		}

		regionsLoading = true;

		Thread loadTask = new Thread(new UiTaskRunnable(this, 8));
		loadTask.start();
	}

	public final void updateTabStyles()
	{
		// The tab is saved before restyling, so onResume restores it. A value other than 1, 2 or 3
		// is saved but changes no styles.
		Preferences.putInt2(selectedTab, "regions_list_last_used_tab");

		switch(selectedTab)
		{
			case 1:
				rootView.findViewById(R.id.regions_free).setBackgroundResource(R.drawable.blue_rounded_16dp_background);
				((TextView) rootView.findViewById(R.id.regions_free))
						.setTextColor(getResources().getColor(R.color.white, requireContext().getTheme()));

				rootView.findViewById(R.id.regions_vip).setBackgroundResource(R.drawable.transparent_focus_selector);
				((TextView) rootView.findViewById(R.id.regions_vip))
						.setTextColor(getResources().getColor(R.color.gray_100, requireContext().getTheme()));

				rootView.findViewById(R.id.regions_all).setBackgroundResource(R.drawable.transparent_focus_selector);
				((TextView) rootView.findViewById(R.id.regions_all))
						.setTextColor(getResources().getColor(R.color.gray_100, requireContext().getTheme()));
				break;
			case 2:
				rootView.findViewById(R.id.regions_free).setBackgroundResource(R.drawable.transparent_focus_selector);
				((TextView) rootView.findViewById(R.id.regions_free))
						.setTextColor(getResources().getColor(R.color.gray_100, requireContext().getTheme()));

				rootView.findViewById(R.id.regions_vip).setBackgroundResource(R.drawable.blue_rounded_16dp_background);
				((TextView) rootView.findViewById(R.id.regions_vip))
						.setTextColor(getResources().getColor(R.color.white, requireContext().getTheme()));

				rootView.findViewById(R.id.regions_all).setBackgroundResource(R.drawable.transparent_focus_selector);
				((TextView) rootView.findViewById(R.id.regions_all))
						.setTextColor(getResources().getColor(R.color.gray_100, requireContext().getTheme()));
				break;
			case 3:
				rootView.findViewById(R.id.regions_free).setBackgroundResource(R.drawable.transparent_focus_selector);
				((TextView) rootView.findViewById(R.id.regions_free))
						.setTextColor(getResources().getColor(R.color.gray_100, requireContext().getTheme()));

				rootView.findViewById(R.id.regions_vip).setBackgroundResource(R.drawable.transparent_focus_selector);
				((TextView) rootView.findViewById(R.id.regions_vip))
						.setTextColor(getResources().getColor(R.color.gray_100, requireContext().getTheme()));

				rootView.findViewById(R.id.regions_all).setBackgroundResource(R.drawable.blue_rounded_16dp_background);
				((TextView) rootView.findViewById(R.id.regions_all))
					.setTextColor(getResources().getColor(R.color.white, requireContext().getTheme()));
				break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_regions_list, null, false);

		RecyclerView recyclerView = rootView.findViewById(R.id.regions_list_view);

		recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
		recyclerView.setAdapter(adapter);

		rootView.findViewById(R.id.regions_free)
			.setOnClickListener(new RegionsListClickListener(this, 0));
		rootView.findViewById(R.id.regions_vip)
				.setOnClickListener(new RegionsListClickListener(this, 1));
		rootView.findViewById(R.id.regions_all)
				.setOnClickListener(new RegionsListClickListener(this, 2));

		Statics.setStatusBarColor(requireActivity(), R.color.white, true);

		new SearchField(rootView, new RegionsSearchListener(this));

		swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
		// Clears the stored last-update time and queues an update. The spinner is stopped later by
		// the updated_regions_list broadcast.
		swipeRefreshLayout.setOnRefreshListener(() -> {
			Preferences.putLong2(0L, "last_region_update");
			AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
		});

		return rootView;
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, and that exception is swallowed here.
		try
		{
			requireActivity().unregisterReceiver(updateReceiver);
		}
		catch(Exception e)
		{

		}
	}

	@Override
	public final void onPause()
	{
		super.onPause();

		clearMainActivityCallback();

	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// An update is queued on every resume. The spinner is then synced from
		// ApiComms.regionsUpdateInProgress, because a broadcast sent while the receiver was not
		// registered would have been missed.
		AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
		swipeRefreshLayout.setRefreshing(ApiComms.regionsUpdateInProgress);

		final IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("updated_regions_list");
		iFilter.addAction("regions_list_update_in_progress");

		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
		ContextCompat.registerReceiver(requireActivity(), updateReceiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

		// The fallback is used only when no tab has been saved: tab 1 normally, tab 2 for a VIP
		// profile.
		int defaultTab = 1;

		if(Preferences.isVipProfile()){
			defaultTab = 2;
		}

		selectedTab = Preferences.getPrefs()
				.getInt("regions_list_last_used_tab", defaultTab);

		updateTabStyles();

		refreshRegions();
	}

	@Override
	public final NavigationResult getNavigationResult(final NavigationDirection direction)
	{
		// Directional handling for focus-driven input. Pressing right on a favourite indicator
		// hands focus to the navigation line. Pressing left on a region row moves focus to the
		// free tab and consumes the event. Everything else gets default handling.
		View focused = rootView.findFocus();

		if(focused != null)
		{
			if(focused.getId() == R.id.region_favourite_indicator && direction == NavigationDirection.NAVIGATE_RIGHT)
			{
				return NavigationResult.SWITCH_FOCUS_TO_NAVIGATION_LINE;
			}
			else if(focused.getId() == R.id.vpn_region_item && direction == NavigationDirection.NAVIGATE_LEFT)
			{
				rootView.findViewById(R.id.regions_free).requestFocus();

				return NavigationResult.CONSUMED_NAVIGATION_CLICK;
			}
		}

		return NavigationResult.DEFAULT_EVENT;
	}
}
