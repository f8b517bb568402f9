/*
 * Handles clicks on the follow-us screen. Code 0 pops the back stack. Codes 1 to 3 and any other
 * value each call openWebsite with two addresses for one social network page.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

public final class FollowUsClickListener implements View.OnClickListener {
    public final int action;
    public final FollowUsFragment fragment;
    public FollowUsClickListener(FollowUsFragment followUsFragment, int action) {
        this.action = action;
        this.fragment = followUsFragment;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        FollowUsFragment followUsFragment = this.fragment;
        switch (i) {
            case 0:
                followUsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                // The first argument is an app deep link and the second a web address for the same
                // page. How the two are tried is up to openWebsite.
                followUsFragment.openWebsite("fb://page/100000000000000", "https://www.facebook.com/100000000000000");
                return;
            case 2:
                followUsFragment.openWebsite("http://instagram.com/_u/exampleco_app", "http://instagram.com/exampleco_app");
                return;
            case 3:
                followUsFragment.openWebsite("twitter://user?screen_name=exampleco", "https://twitter.com/exampleco");
                return;
            default:
                followUsFragment.openWebsite("linkedin://add/%@exampleco", "https://www.linkedin.com/company/exampleco/");
                return;
        }
    }
}
