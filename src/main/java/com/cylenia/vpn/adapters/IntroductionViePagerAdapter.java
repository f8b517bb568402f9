/*
 * Supplies a ViewPager2 with exactly three introduction pages. It creates a new
 * IntroductionPageFragment for each index from 0 to 2 and passes that index in the fragment's
 * arguments under the "position" key, so page 1 gets a Bundle with position set to 1.
 */
package com.cylenia.vpn.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cylenia.vpn.fragment.IntroductionPageFragment;

public class IntroductionViePagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return 3;
    }

    public IntroductionViePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final IntroductionPageFragment createFragment(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", i);
        IntroductionPageFragment introductionPageFragment = new IntroductionPageFragment();
        introductionPageFragment.setArguments(bundle);
        return introductionPageFragment;
    }
}
