/*
 * Launches MainActivity fresh for each test, with the app's server settings pointing at the local
 * server, and checks which screen ends up in the fragment container. The preferences written
 * before launch pick the start screen: with both "tsv1" and "introduction_done" set the app opens
 * on the connection screen, and with neither it asks for privacy acceptance. Each click is
 * followed by AppRun.waitForScreen, because server replies and fragment changes only land while
 * the main looper is idled.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.fragment.IntroductionFragment;
import com.cylenia.vpn.fragment.IntroductionPolicyFragment;
import com.cylenia.vpn.fragment.LoadErrorFragment;
import com.cylenia.vpn.fragment.RegionsList;
import com.cylenia.vpn.fragment.Settings;
import com.cylenia.vpn.utils.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zerahide.vpn.R;

/** The app start, the load-error screen, privacy acceptance and the walkthrough. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    /**
     * nativeLibFailed is static and AppRun.asInANewProcess does not reset it, so a test that sets
     * it would otherwise send the next test's launch to the load-error screen.
     */
    @After
    public void tearDown() {
        AppClass.nativeLibFailed = false;
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start and resume to visible, so its views
        // exist for findViewById straight after.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startAfterAcceptanceShowsConnectionScreenAndNavigatesTabs() {
        // Checked first because a real load failure would also lead to the load-error screen, and
        // the tab waits below would then time out instead of failing clearly.
        assertTrue("the native library loaded", !AppClass.nativeLibFailed);
        Preferences.putLong2(1L, "tsv1");
        Preferences.putBoolean2("introduction_done", true);
        MainActivity activity = launch();
        AppRun.waitForScreen(activity, ConnectionFragment.class);

        activity.findViewById(R.id.settings_fragment_button).performClick();
        AppRun.waitForScreen(activity, Settings.class);
        activity.findViewById(R.id.locations_fragment_button).performClick();
        AppRun.waitForScreen(activity, RegionsList.class);
        activity.findViewById(R.id.connection_fragment_button).performClick();
        AppRun.waitForScreen(activity, ConnectionFragment.class);
    }

    @Test
    public void nativeLibraryFailureShowsLoadErrorScreen() {
        // Only "tsv1" is written, not the walkthrough flag, so the load-error screen is shown in
        // preference to the walkthrough.
        AppClass.nativeLibFailed = true;
        Preferences.putLong2(1L, "tsv1");
        MainActivity activity = launch();
        AppRun.waitForScreen(activity, LoadErrorFragment.class);
    }

    @Test
    public void firstStartAsksForPrivacyAcceptanceAndServerInitLetsUserOn() {
        MainActivity activity = launch();
        AppRun.waitForScreen(activity, IntroductionPolicyFragment.class);
        // A zero value shows that nothing was stored before the user agreed.
        assertEquals(0L, Preferences.getLong2("tsv1"));

        // The first init request fails (nothing listens there): the error shows, and agreeing again retries it.
        String api = System.getProperty("api.url");
        // The working URL is saved first so it can be put back. The property is changed after
        // launch, so the test relies on the app reading it when the request goes out.
        System.setProperty("api.url", "https://localhost:1/");
        activity.findViewById(R.id.agree_button).performClick();
        // ShadowToast returns null until a toast has been shown, so this waits for the error and
        // not for any particular text.
        AppRun.waitUntil("error shown", () -> ShadowToast.getLatestToast() != null);
        System.setProperty("api.url", api);
        activity.findViewById(R.id.agree_button).performClick();
        AppRun.waitForScreen(activity, IntroductionFragment.class);
        // Only the server's init reply stores a positive value, so this also proves the second
        // agree reached the server.
        assertTrue("the server's init reply is stored", Preferences.getLong2("tsv1") > 0);
    }

    @Test
    public void walkthroughPagesLeadToConnectionScreen() {
        MainActivity activity = launch();
        AppRun.waitForScreen(activity, IntroductionPolicyFragment.class);
        activity.findViewById(R.id.agree_button).performClick();
        AppRun.waitForScreen(activity, IntroductionFragment.class);

        View next = activity.findViewById(R.id.introduction_next_step_button);
        // Two taps move from the first page to page 2; the wait confirms the pager got there
        // before the final tap.
        next.performClick();
        next.performClick();
        AppRun.waitUntil("last page", () -> ((IntroductionFragment) AppRun.screen(activity)).currentPage == 2);
        // On the last page the tap ends the walkthrough, which sets "introduction_done" and opens
        // the connection screen.
        next.performClick();
        AppRun.waitForScreen(activity, ConnectionFragment.class);
        assertTrue(Preferences.getBoolean2("introduction_done"));
    }
}
