/*
 * Handles clicks on the introduction screens. Code 0 ends the introduction through
 * finishIntroduction, while the other codes jump the view pager to a fixed page.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

public final class IntroductionClickListener implements View.OnClickListener {
    public final int action;
    public final IntroductionFragment fragment;
    public IntroductionClickListener(IntroductionFragment introductionFragment, int action) {
        this.action = action;
        this.fragment = introductionFragment;
    }
    @Override
    public final void onClick(View view) {
        int i = this.action;
        IntroductionFragment introductionFragment = this.fragment;
        switch (i) {
            case 0:
                introductionFragment.finishIntroduction();
                return;
            case 1:
                // The page index is the code minus one: code 1 shows page 0, code 2 shows page 1,
                // and any other code shows page 2.
                introductionFragment.viewPager.setCurrentItem(0);
                return;
            case 2:
                introductionFragment.viewPager.setCurrentItem(1);
                return;
            default:
                introductionFragment.viewPager.setCurrentItem(2);
                return;
        }
    }
}
