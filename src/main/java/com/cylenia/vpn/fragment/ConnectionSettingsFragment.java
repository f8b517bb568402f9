/*
 * Shows the connection settings screen, with a back button and three settings rows. onCreateView
 * wires each of these four views to a ConnectionSettingsClickListener, and a small integer tells
 * the listener which view was tapped. onResume refreshes the protocol row's value text from the
 * API preferences and starts a background lookup through DnsEntryCallable. That lookup's result is
 * delivered on the main thread to FragmentEventListener. The subscription is added to the
 * fragment's RxController disposables, so it is kept with that controller's other subscriptions.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.common.AppCompositionRoot;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.rx.RxController;
import com.cylenia.vpn.views.settingscategory.SettingsCategoryButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

import java.util.Objects;

import app.rx.ErrorConsumer;

import zerahide.vpn.R;

public class ConnectionSettingsFragment extends AppFragment {

  public static final String connectionSettingsTag = Statics.decode("");

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    //inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_connection_settings, container, false);

    // The second constructor argument is the only thing that sets the four listeners apart: 0 is
    // the back button and 1 to 3 are the settings rows in layout order.
    rootView.findViewById(R.id.back_button).setOnClickListener(new ConnectionSettingsClickListener(this, 0));

    rootView.findViewById(R.id.settings_protocol_select).setOnClickListener(new ConnectionSettingsClickListener(this, 1));

    rootView.findViewById(R.id.settings_dns_settings).setOnClickListener(new ConnectionSettingsClickListener(this, 2));

    rootView.findViewById(R.id.settings_advanced).setOnClickListener(new ConnectionSettingsClickListener(this, 3));

    return rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();

    // The label starts as the active service's short name. For example, active "A" with a
    // differing mobile service "B" becomes "A/B".
    String protocolShort = getApiPreferences().getActiveService().shortName;

    AppCompositionRoot appCompositionRoot = ((AppActivity) requireActivity()).activityCompositionRoot.appRoot;
    // The DeviceNetworkInfoUtil is created lazily on the shared app composition root and stored
    // there, so later resumes and other users of the root reuse the same instance.
    if (appCompositionRoot.deviceNetworkInfoUtil == null) {
      appCompositionRoot.deviceNetworkInfoUtil = new DeviceNetworkInfoUtil(appCompositionRoot.application);
    }
    if (appCompositionRoot.deviceNetworkInfoUtil.hasMobileNetwork()) {
      // Services are compared by name, not by reference. When Wi-Fi and mobile data use the same
      // service, the label keeps a single short name.
      if (!getApiPreferences().getWifiService().name.equals(getApiPreferences().getMobileDataService().name)) {
        protocolShort += "/" + getApiPreferences().getMobileDataService().shortName;
      }
    }

    ((SettingsCategoryButton) getView().findViewById(R.id.settings_protocol_select)).setValueText(protocolShort);

    // run the callable in the background and handle its result on the main thread
    ObservableFromCallable callableObservable = new ObservableFromCallable<>(new DnsEntryCallable(this));
    FragmentEventListener eventListener = new FragmentEventListener(this);
    RxController rxController = this.rxController;
    Scheduler backgroundScheduler = rxController.schedulerProvider.scheduler;
    // This null check, and the one on the main-thread scheduler below, fail fast with a
    // NullPointerException before the chain is built.
    Objects.requireNonNull(backgroundScheduler, "scheduler is null");
    Observable subscribedObservable = new ObservableSubscribeOn<>(callableObservable, backgroundScheduler);
    Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
    if (mainThreadScheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    Observable observedObservable = subscribedObservable.observeOn(mainThreadScheduler);
    // onNext goes to FragmentEventListener and errors go to an ErrorConsumer bound to this
    // RxController. Completion and subscription callbacks are no-ops.
    LambdaObserver observer = new LambdaObserver(eventListener, new ErrorConsumer(rxController, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    observedObservable.subscribe(observer);
    // Adding the observer after subscribing lets the controller dispose this subscription together
    // with its other disposables.
    rxController.disposables.add(observer);
  }

}
