/*
 * Shows social media links: the back button uses FollowUsClickListener index 0 and the four
 * networks use indexes 1 to 4. openWebsite opens mainUrl when some activity can handle it and
 * otherwise opens fallbackUrl.
 */
package com.cylenia.vpn.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public class FollowUsFragment extends AppFragment {

  public static final String followUsTag = Statics.decode("");

  public View rootView;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    //inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_follow_us, null, false);

    rootView.findViewById(R.id.back_button).setOnClickListener(
        new FollowUsClickListener(this, 0));
    rootView.findViewById(R.id.follow_us_facebook).setOnClickListener(
        new FollowUsClickListener(this, 1));
    rootView.findViewById(R.id.follow_us_instagram).setOnClickListener(
        new FollowUsClickListener(this, 2));
    rootView.findViewById(R.id.follow_us_twitter).setOnClickListener(
        new FollowUsClickListener(this, 3));
    rootView.findViewById(R.id.follow_us_linked_in).setOnClickListener(
        new FollowUsClickListener(this, 4));

    return rootView;
  }

  public final void openWebsite(String mainUrl, String fallbackUrl) {

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainUrl));

    try {
      // A null result means no installed app handles mainUrl. The fallback is started without that
      // check.
      if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
        startActivity(intent);
      } else {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
        startActivity(intent);
      }
    } catch (Exception e) {
      AppClass.showToast(getString(R.string.no_application_found_to_open_website));
    }

  }
}
