/*
 * Three-page introduction in a ViewPager2 whose page is tracked in currentPage, which is kept in
 * step from two sides. The next button advances it, and the page-change callback overwrites it on
 * every selection, swipes included. The callback also restyles the next button and the three
 * indicator dots. On the last page the button calls finishIntroduction, which leaves the
 * introduction, stores the done flag and opens the connection screen.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.cylenia.vpn.adapters.IntroductionViePagerAdapter;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public class IntroductionFragment extends AppFragment {
    private static final String TAG = Statics.makeLogTag("");
    /**
     * Index of the first page; the pages handled here are numbered 0 to 2.
     */
    public static final int START_PAGE = 0;

    public View rootView = null;
    public ViewPager2 viewPager;
    /**
     * Mirrors the pager's selected page; the next button reads it to choose between advancing and
     * finishing.
     */
    public int currentPage = START_PAGE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater vInflater, ViewGroup vContainer, Bundle vSavedInstanceState) {
        rootView = vInflater.inflate(R.layout.fragment_introduction, null, false);

        // The skip button and the three dots share one listener class, told apart by codes 0 to 3
        // and given this fragment.
        rootView.findViewById(R.id.introduction_skip_button).setOnClickListener(new IntroductionClickListener(this, 0));

        viewPager = rootView.findViewById(R.id.introduction_view_pager);
        viewPager.setAdapter(new IntroductionViePagerAdapter(this));
        // Registered on each newly created pager and unregistered in onDestroyView, so a recreated
        // view does not leave the callback attached to the old pager.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        rootView.findViewById(R.id.introduction_dot_1).setOnClickListener(new IntroductionClickListener(this, 1));
        rootView.findViewById(R.id.introduction_dot_2).setOnClickListener(new IntroductionClickListener(this, 2));
        rootView.findViewById(R.id.introduction_dot_3).setOnClickListener(new IntroductionClickListener(this, 3));

        rootView.findViewById(R.id.introduction_next_step_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages 0 and 1 advance by one, page 2 finishes, and any other value does nothing.
                // On page 1, a tap sets currentPage to 2 and moves the pager, whose callback then
                // switches the button to start_using with the green background.
                switch (currentPage) {
                    case 0:
                    case 1:
                        currentPage++;
                        viewPager.setCurrentItem(currentPage);
                        break;
                    case 2:
                        finishIntroduction();
                        break;
                }
            }
        });

        return rootView;
    }

    /**
     * Pages 0 and 1 get the next label with the default background, page 2 gets start_using with
     * the green background, and in each case only the dot for the selected page uses the selected
     * image.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Assigned before the switch, so a swipe changes what the next button does, and a
            // position outside 0 to 2 still updates currentPage while leaving the styling
            // unchanged.
            currentPage = position;
            switch (position) {
                case 0:
                    ((AppCompatButton) rootView.findViewById(R.id.introduction_next_step_button)).setText(getString(R.string.next));
                    rootView.findViewById(R.id.introduction_next_step_button).setBackgroundResource(R.drawable.default_button_selector);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_1)).setImageResource(R.drawable.introduction_indicator_dot_selected);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_2)).setImageResource(R.drawable.introduction_indicator_dot_not_selected);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_3)).setImageResource(R.drawable.introduction_indicator_dot_not_selected);
                    break;
                case 1:
                    ((AppCompatButton) rootView.findViewById(R.id.introduction_next_step_button)).setText(getString(R.string.next));
                    rootView.findViewById(R.id.introduction_next_step_button).setBackgroundResource(R.drawable.default_button_selector);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_1)).setImageResource(R.drawable.introduction_indicator_dot_not_selected);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_2)).setImageResource(R.drawable.introduction_indicator_dot_selected);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_3)).setImageResource(R.drawable.introduction_indicator_dot_not_selected);
                    break;
                case 2:
                    ((AppCompatButton) rootView.findViewById(R.id.introduction_next_step_button)).setText(getString(R.string.start_using));
                    rootView.findViewById(R.id.introduction_next_step_button).setBackgroundResource(R.drawable.green_button_selector);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_1)).setImageResource(R.drawable.introduction_indicator_dot_not_selected);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_2)).setImageResource(R.drawable.introduction_indicator_dot_not_selected);
                    ((ImageView) rootView.findViewById(R.id.introduction_dot_3)).setImageResource(R.drawable.introduction_indicator_dot_selected);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback is a field and outlives the view, so it is detached from the pager of the
        // destroyed view.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Pops the top back-stack entry, records introduction_done as true, then opens the connection
     * screen on the same activity. requireActivity throws IllegalStateException if the fragment is
     * no longer attached, so this must run while it is.
     */
    public void finishIntroduction() {
        requireActivity().getSupportFragmentManager().popBackStack();

        Preferences.putBoolean2("introduction_done", true);
        NavigationManager.showConnectionFragment((AppCompatActivity) requireActivity());
    }
}
