/*
 * Walks each Settings screen from a fresh start on the connection screen, tapping views as a user
 * would and waiting for the expected fragment. It then checks what each screen stored in
 * Preferences, the app database or the replacement server's request log. The helpers hold the
 * shared navigation: tap reaches a settings row's inner clickable view, clickRow lays a
 * RecyclerView out at a fixed size so its view holders exist, and press finds a dialog button by
 * its visible label. tearDown clears the static VPN controller and the per-app locale that the
 * language test sets, so later tests start from defaults.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.fragment.AboutFragment;
import com.cylenia.vpn.fragment.AddCustomDnsFragment;
import com.cylenia.vpn.fragment.AdvancedSettingsFragment;
import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.fragment.ConnectionSettingsFragment;
import com.cylenia.vpn.fragment.CustomDnsFragment;
import com.cylenia.vpn.fragment.DataCollectionFragment;
import com.cylenia.vpn.fragment.DnsSettingsFragment;
import com.cylenia.vpn.fragment.FollowUsFragment;
import com.cylenia.vpn.fragment.FragmentAllowedApplicationsList;
import com.cylenia.vpn.fragment.LanguageSelectFragment;
import com.cylenia.vpn.fragment.PrivacyPolicyDialog;
import com.cylenia.vpn.fragment.PrivacyPolicyFragment;
import com.cylenia.vpn.fragment.Settings;
import com.cylenia.vpn.fragment.SupportFragment;
import com.cylenia.vpn.fragment.protocolselect.ProtocolSelectFragment;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.network.RequestParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import zerahide.vpn.R;

/** Every screen under the Settings tab, reached by clicks from the app's start. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
public class SettingsTest {

    @After
    public void tearDown() {
        AppClass.vpnController = null;
        // An empty locale list puts AppCompat back on the system locale after
        // choosingLanguageStoresItAndRecreates has set one.
        androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(
                androidx.core.os.LocaleListCompat.getEmptyLocaleList());
    }

    private static MainActivity settings() {
        // Each caller gets a newly started activity, so every test starts from the Settings hub
        // and not from a screen left by another test.
        MainActivity activity = AppRun.startOnConnectionScreen();
        tap(activity, R.id.settings_fragment_button);
        AppRun.waitForScreen(activity, Settings.class);
        return activity;
    }

    /** Taps the view; a settings row takes taps on its inner row view, as a finger does. */
    private static void tap(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        // Rows built from the settings button layout have an inner root that owns the click
        // listener; other views lack that child, so the view itself is clicked.
        View row = view.findViewById(R.id.settings_settings_button_root);
        (row != null ? row : view).performClick();
    }

    private static void open(MainActivity activity, int id, Class<? extends Fragment> screen) {
        tap(activity, id);
        AppRun.waitForScreen(activity, screen);
    }

    /** Lays the list out and clicks the row at the position. */
    private static void clickRow(MainActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        AppRun.waitUntil("row " + position, () -> {
            // A RecyclerView creates view holders only during layout, so each poll measures and
            // lays it out again, which also picks up rows bound after the adapter receives data;
            // 1080 by 4000 pixels keeps the first rows within bounds.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the dialog's button that shows the text. */
    private static void press(DialogFragment dialog, int text) {
        String label = dialog.getString(text);
        // The dialog layout has three buttons whose labels vary by dialog; only a visible button
        // whose text equals the label is clicked, and if none matches, an AssertionError names the
        // label.
        for (int id : new int[] {R.id.left_button, R.id.middle_button, R.id.right_button}) {
            TextView button = dialog.getView().findViewById(id);
            if (button.getVisibility() == View.VISIBLE && label.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static int requests(String action) {
        return AppRun.server.getState().requestsFor(action).size();
    }

    @Test
    public void hubShowsSelectedLanguageAndConnectionSettingsShowProtocol() {
        MainActivity activity = settings();
        // More than one text in the language row means it shows a value as well as its title.
        assertTrue(AppRun.texts(activity.findViewById(R.id.settings_language)).size() > 1);
        TextView language = activity.findViewById(R.id.settings_language).findViewById(R.id.settings_button_value);
        // With native graphics the paint measures real glyphs, so a view narrower than its
        // measured text would show the language cut off.
        assertTrue("language shown whole", language.getLeft() >= 0 // inside its value area
                && language.getWidth() >= language.getPaint().measureText(language.getText().toString()));
        // The connection settings screen reads the active service, so the server's services list
        // must be loaded before it opens.
        AppRun.waitForServices();
        open(activity, R.id.settings_connection_control, ConnectionSettingsFragment.class);
        String shortName = ((ConnectionSettingsFragment) AppRun.screen(activity)).getApiPreferences().getActiveService().shortName;
        AppRun.waitUntil("protocol shown", () -> AppRun.texts(activity.findViewById(R.id.settings_protocol_select)).contains(shortName));
    }

    @Test
    public void pickingProtocolForWifiStoresIt() {
        MainActivity activity = settings();
        open(activity, R.id.settings_connection_control, ConnectionSettingsFragment.class);
        open(activity, R.id.settings_protocol_select, ProtocolSelectFragment.class);
        ProtocolSelectFragment screen = (ProtocolSelectFragment) AppRun.screen(activity);
        // More than two items means the server's services have arrived, so position 2 exists;
        // clicking it must store that item's protocolKey under the Wi-Fi key.
        AppRun.waitUntil("services", () -> screen.protocolItems.size() > 2);
        clickRow(activity, R.id.vpn_protocol_list, 2);
        assertEquals(screen.protocolItems.get(2).protocolKey, Preferences.getString2("active_vpn_wifi"));
    }

    @Test
    public void customDnsIsAddedChosenAndRemoved() {
        MainActivity activity = settings();
        open(activity, R.id.settings_connection_control, ConnectionSettingsFragment.class);
        open(activity, R.id.settings_dns_settings, DnsSettingsFragment.class);
        DnsSettingsFragment dns = (DnsSettingsFragment) AppRun.screen(activity);
        AppRun.waitUntil("dns list", () -> dns.adapter.getItemCount() > 2);
        // a server entry: picking it makes it the active one
        DnsEntry server = (DnsEntry) dns.dnsEntries.get(1);
        // Clicking the row must make this entry's localId the selected DNS entry stored in the
        // database.
        clickRow(activity, R.id.dns_list, 1);
        AppRun.waitUntil("server entry active",
                () -> server.localId == AppRun.db(() -> AppClass.getDatabase().appDao().getSelectedDnsEntry()).localId);

        // The index of the first custom entry is looked up in the adapter's own list; clicking
        // that row opens the custom DNS list instead of selecting an entry.
        int custom = dns.dnsEntries.indexOf(dns.dnsEntries.stream().filter(e -> ((DnsEntry) e).isCustom).findFirst().get());
        clickRow(activity, R.id.dns_list, custom);
        AppRun.waitForScreen(activity, CustomDnsFragment.class);
        open(activity, R.id.add_custom_dns_button, AddCustomDnsFragment.class);
        ((EditText) activity.findViewById(R.id.custom_dns_input)).setText("9.9.9.9");
        tap(activity, R.id.save_custom_dns);
        AppRun.waitForScreen(activity, CustomDnsFragment.class);
        assertTrue(AppRun.db(() -> AppClass.getDatabase().appDao().getFavourites()).stream().anyMatch(e -> ((DnsEntry) e).address.equals("9.9.9.9")));

        CustomDnsFragment list = (CustomDnsFragment) AppRun.screen(activity);
        AppRun.waitUntil("custom list", () -> list.adapter.getItemCount() > 0);
        RecyclerView view = activity.findViewById(R.id.custom_dns_list_view);
        // The same layout pass as in clickRow is needed here, done once because the wait above has
        // already ensured the adapter holds an item.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        // Clicks the remove button of the first row; the wait below passes only once no favourite
        // holds 9.9.9.9.
        view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_remove).performClick();
        AppRun.waitUntil("removed", () -> AppRun.db(() -> AppClass.getDatabase().appDao().getFavourites()).stream()
                .noneMatch(e -> ((DnsEntry) e).address.equals("9.9.9.9")));
    }

    @Test
    public void advancedSettingsToggleStoresSmallerPackets() {
        MainActivity activity = settings();
        open(activity, R.id.settings_connection_control, ConnectionSettingsFragment.class);
        open(activity, R.id.settings_advanced, AdvancedSettingsFragment.class);
        // Reading with the same default before and after the toggle makes the assertion hold
        // whether or not the key was stored beforehand; an absent key reads as true and must flip
        // to false.
        boolean before = Preferences.getBooleanOr("smaller_packet", true);
        View toggle = activity.findViewById(R.id.smaller_packet_setting);
        toggle.findViewById(R.id.settings_toggle_item_clickable_view).performClick();
        assertEquals(!before, Preferences.getBooleanOr("smaller_packet", true));
    }

    @Test
    public void allowedApplicationsAllowAllIsStored() {
        // Two installed packages that request INTERNET give the allowed-applications list at least
        // two rows to filter.
        for (String name : new String[] {"Browser", "Mail"}) {
            android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
            app.packageName = "org.example." + name.toLowerCase();
            app.requestedPermissions = new String[] {android.Manifest.permission.INTERNET};
            app.applicationInfo = new android.content.pm.ApplicationInfo();
            app.applicationInfo.packageName = app.packageName;
            app.applicationInfo.nonLocalizedLabel = name;
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        MainActivity activity = settings();
        open(activity, R.id.settings_allowed_applications_btn, FragmentAllowedApplicationsList.class);
        FragmentAllowedApplicationsList screen = (FragmentAllowedApplicationsList) AppRun.screen(activity);
        AppRun.waitUntil("app list", () -> screen.appList.size() >= 2);
        // in a filtered list, a row's tap toggles the app that the row shows
        ((EditText) activity.findViewById(R.id.search_edittext)).setText("Mail");
        // Once filtered by "Mail", position 0 is the Mail row, so tapping it must leave
        // org.example.mail as the only unselected package.
        clickRow(activity, R.id.allowed_app_list_view, 0);
        assertEquals(java.util.List.of("org.example.mail"), screen.adapter.getUnselectedPackages());
        tap(activity, R.id.allow_all_app_setting);
        // Allow-all is stored asynchronously, so the flag is polled rather than read at once.
        AppRun.waitUntil("allow all", () -> Preferences.getBoolean2("allow_all_apps"));
        tap(activity, R.id.back_button);
        AppRun.waitForScreen(activity, Settings.class);
        // The default "x" tells an absent key apart from the empty string that allow-all must
        // leave once the screen is left.
        assertEquals("", Preferences.getPrefs().getString("excluded_applications", "x"));
    }

    @Test
    public void recommendationDialogOpensAllowedApplications() {
        // These values are stored before the activity starts: tsv1 as the current time,
        // license_check_time as 1, and the introduction as done; with them, starting the app must
        // show the per-app recommendation dialog.
        Preferences.putLong2(System.currentTimeMillis(), "tsv1");
        Preferences.putLong2(1L, "license_check_time");
        Preferences.putBoolean2("introduction_done", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitForScreen(activity, ConnectionFragment.class);
        AppRun.waitUntil("recommendation", () -> activity.getSupportFragmentManager()
                .findFragmentByTag(com.cylenia.vpn.dialogs.PerAppSettingsRecommendationDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(com.cylenia.vpn.dialogs.PerAppSettingsRecommendationDialog.TAG);
        // The dialog fragment exists before its view is created, so the test waits for the view
        // before clicking inside it.
        AppRun.waitUntil("shown", () -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.open_settings_button).performClick();
        AppRun.waitForScreen(activity, FragmentAllowedApplicationsList.class);
        // Opening the settings from the dialog must also record that the recommendation has been
        // displayed.
        assertTrue(Preferences.getBoolean2("allowed_application_settings_recommendation_displayed"));
    }

    @Test
    public void dataCollectionSettingWritesPreference() {
        MainActivity activity = settings();
        open(activity, R.id.settings_privacy_data, DataCollectionFragment.class);
        // As with the packet setting, reading both values with the same default makes the flip
        // check hold whether or not the key was stored.
        boolean before = Preferences.getBooleanOr("app_data_enabled", true);
        tap(activity, R.id.accept_app_data_collection_setting);
        assertEquals(!before, Preferences.getBooleanOr("app_data_enabled", true));

        // the ad consent form opens again and its answer is kept
        com.google.android.ump.ConsentInformation consent =
                com.google.android.ump.UserMessagingPlatform.getConsentInformation(activity);
        // With the status forced to REQUIRED, tapping the option must take the consent form
        // through to an OBTAINED status.
        consent.consentStatus = com.google.android.ump.ConsentInformation.ConsentStatus.REQUIRED;
        tap(activity, R.id.admob_consent_option);
        AppRun.waitUntil("consent form answered", () -> consent.getConsentStatus()
                == com.google.android.ump.ConsentInformation.ConsentStatus.OBTAINED);
    }

    @Test
    public void choosingLanguageStoresItAndRecreates() {
        MainActivity activity = settings();
        open(activity, R.id.settings_language, LanguageSelectFragment.class);
        // Position 3 is a specific language rather than the default entry, so the stored code must
        // differ from "default".
        clickRow(activity, R.id.languages_list, 3);
        String code = Preferences.getPrefs().getString("selected_language", "default");
        assertFalse("default".equals(code));
        // the activity is recreated and sets the app's locale from the choice
        Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(code.toLowerCase(), androidx.appcompat.app.AppCompatDelegate.getApplicationLocales()
                .get(0).getLanguage());
    }

    @Test
    public void aboutShowsVersionAndFollowUsOpensLink() {
        MainActivity activity = settings();
        open(activity, R.id.settings_about, AboutFragment.class);
        AppRun.waitUntil("version", () -> AppRun.texts(activity.findViewById(R.id.about_app_version)).stream()
                .anyMatch(t -> t.startsWith("release v")));
        open(activity, R.id.about_follow_us, FollowUsFragment.class);
        tap(activity, R.id.follow_us_twitter);
        // Robolectric records started activities instead of opening them, so the link tap shows up
        // as the next started intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }

    @Test
    public void privacyPolicyIsReadAndRevoked() {
        // An acceptance time is stored first, so the policy starts out accepted and the test can
        // revoke it.
        Preferences.putLong2(1L, "privacy_policy_accepted_time");
        MainActivity activity = settings();
        open(activity, R.id.settings_about, AboutFragment.class);
        open(activity, R.id.settings_privacy_policy, PrivacyPolicyFragment.class);
        int asked = requests(RequestParams.ACTION_USER_AGREEMENT);
        tap(activity, R.id.full_privacy_policy_button);
        // The full policy text comes from the server, so the dialog is looked for only after a new
        // user agreement request has been recorded.
        AppRun.waitUntil("agreement", () -> requests(RequestParams.ACTION_USER_AGREEMENT) > asked);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog.tag);
        assertNotNull(dialog);
        AppRun.waitUntil("text", () -> AppRun.texts(dialog.getView()).size() > 1);
        dialog.dismiss();

        activity.findViewById(R.id.accept_policy_setting).findViewById(R.id.settings_toggle_item_clickable_view).performClick();
        // Turning the toggle off asks for confirmation in a dialog tagged "CustomDialog";
        // answering yes must finish the activity and clear the acceptance.
        AppRun.waitUntil("decline dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("CustomDialog") != null);
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        press(confirm, R.string.yes);
        AppRun.waitUntil("finished", activity::isFinishing);
        assertFalse(Preferences.isPrivacyAccepted());
    }

    @Test
    public void supportSendsLog() {
        MainActivity activity = settings();
        open(activity, R.id.settings_about, AboutFragment.class);
        open(activity, R.id.settings_support, SupportFragment.class);
        // WorkManager keeps the JVM's first Application, which may predate AppRun.server(): point
        // that one's report link at this machine too
        android.content.Context workContext = androidx.work.impl.WorkManagerImpl.getInstance(activity).getApplicationContext();
        workContext.getSharedPreferences("logginglib.settings", 0).edit().putString("link", AppRun.server.getLogUrl()).commit();
        // The baseline lets the wait below look for one report more than the server held before
        // the tap.
        int logs = AppRun.server.getState().logs().size();
        tap(activity, R.id.support_send_log);
        // The send confirmation dialog is added under an empty tag, so it is looked up by "".
        AppRun.waitUntil("confirm", () -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        press(confirm, R.string.yes);
        // the log is sent by a worker 10 s later
        AppRun.waitUntil("log sent", () -> {
            // Each poll moves the main looper on by one second, so about ten polls cover the
            // worker's 10 second delay; the wait ends once the server holds a new log report.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return AppRun.server.getState().logs().size() > logs;
        });
    }
}
