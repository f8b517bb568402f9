/*
 * Confirms account deletion. The delete button goes to DeleteAccountClickListener with index 1,
 * and progress and outcome come back as broadcasts. The receiver is registered in onResume and
 * unregistered in onPause, so broadcasts sent while the fragment is paused are not received. On a
 * successful finish, it resets the stored app-info timestamp and profile id to 0, blanks the
 * username and sid, shows a toast and pops the back stack. On an error, it toasts the message from
 * ErrorHelper and the screen stays open.
 */
package com.cylenia.vpn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public class DeleteAccountFragment extends AppFragment {

  public static final String deleteAccountTag = Statics.decode("");

  public View rootView;

  public final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      Statics.logIntent(intent);

      // Only the two actions registered in onResume arrive here, and any other action is ignored.
      if (intent.getAction().equals("delete_account_in_progress")) {
        showProgressDialog();

      } else if (intent.getAction().equals("delete_account_finished")) {
        dismissProgressDialog();

        // The presence of the "error" extra, not its value, is what decides failure.
        if (intent.hasExtra("error")) {
          String errorMessage = errorMessage = ErrorHelper.getErrorMessage(context, intent.getStringExtra("error"));
          dismissProgressDialog();
          AppClass.showToast(errorMessage);
        } else {
          Preferences.putLong2(0L, "last_app_info_update");
          Preferences.putInt2(0, "info_profile_id");

          //reset credentials
          Preferences.putString2("username", "");
          Preferences.putString2("sid", "");

          AppClass.showToast(getString(R.string.account_deleted));

          // requireActivity is used while the receiver is registered, which is only between
          // onResume and onPause, so the fragment is attached at this point.
          requireActivity().getSupportFragmentManager().popBackStack();
        }

      }
    }
  };

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    //inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_delete_account, null, false);

    rootView.findViewById(R.id.back_button).setOnClickListener(new DeleteAccountClickListener(this, 0));
    rootView.findViewById(R.id.delete_account_button).setOnClickListener(new DeleteAccountClickListener(this, 1));

    return rootView;
  }


  @Override
  public final void onResume() {
    super.onResume();
    //update intent filter (for the broadcast receiver)
    IntentFilter deleteAccountFilter = new IntentFilter();
    deleteAccountFilter.addAction("delete_account_in_progress");
    deleteAccountFilter.addAction("delete_account_finished");
    // This registration must stay paired with the unregister call in onPause, because each resume
    // registers the receiver again.
    ContextCompat.registerReceiver(requireActivity(), deleteReceiver, deleteAccountFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

  }

  @Override
  public final void onPause() {
    super.onPause();

    requireActivity().unregisterReceiver(deleteReceiver);
  }


}
