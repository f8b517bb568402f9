/*
 * Shows the user's custom DNS entries in a RecyclerView backed by a CustomDnsAdapter. The adapter
 * is created in onCreate, before any view exists, so onStart and onCreateView can both use it.
 * onStart reads the favourites from the app database on a new thread and hands them to
 * UpdateCustomDnsListRunnable on the main thread. Selecting or removing a row each starts a thread
 * running CustomDnsRemoveRunnable with the entry id and a mode flag.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.adapters.CustomDnsAdapter;
import com.cylenia.vpn.adapters.UpdateCustomDnsListRunnable;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.Statics;

import java.util.ArrayList;
import java.util.List;

import zerahide.vpn.R;

public class CustomDnsFragment extends AppFragment {

  public static final String customDnsTag = Statics.decode("");

  public View rootView;
  private List dnsEntries = new ArrayList<>();
  /**
   * Each adapter event starts its own thread, so database work stays off the main thread. The mode
   * flag is 1 for select and 0 for remove.
   */
  public final CustomDnsAdapter.SelectRemoveCustomDnsListener removeListener = new CustomDnsAdapter.SelectRemoveCustomDnsListener() {
    @Override
    public final void onSelect(int entryId) {
      new Thread(new CustomDnsRemoveRunnable(CustomDnsFragment.this, entryId, 1)).start();
    }

    @Override
    public final void onRemove(int entryId) {
      new Thread(new CustomDnsRemoveRunnable(CustomDnsFragment.this, entryId, 0)).start();
    }
  };
  public CustomDnsAdapter adapter;


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    adapter = new CustomDnsAdapter(removeListener);
  }

  @Override
  public final void onStart() {
    super.onStart();

    // Only the query runs on the worker thread. The adapter update is posted to the main thread
    // because RecyclerView adapters must be changed on the UI thread.
    new Thread(() -> Statics.runOnMainThread(new UpdateCustomDnsListRunnable(adapter, AppClass.getDatabase().appDao().getFavourites()))).start();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflating with a null parent means no layout params from the container are applied here.
    rootView = inflater.inflate(R.layout.fragment_custom_dns, null, false);

    //set up the dns list
    RecyclerView dnsListView = rootView.findViewById(R.id.custom_dns_list_view);


    requireContext();


    LinearLayoutManager llm = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

    dnsListView.setLayoutManager(llm);
    dnsListView.setAdapter(adapter);

    // Index 0 handles the add button and index 1 the back button in the shared
    // CustomDnsClickListener.
    rootView.findViewById(R.id.add_custom_dns_button).setOnClickListener(new CustomDnsClickListener(this, 0));

    rootView.findViewById(R.id.back_button).setOnClickListener(new CustomDnsClickListener(this, 1));


    return rootView;
  }
}
