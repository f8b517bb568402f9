/*
 * Robolectric UI tests for the account screens, driving MainActivity against the in-process
 * ServerState that AppRun.server() provides. Each case makes a unique e-mail, creates or registers
 * that account, then works the screens through clicks and typed text. The cases check the server's
 * records, the stored sid and the toasts shown. The helpers open the profile screen from the
 * connection screen, sign in through the app's API queue, and wait for a given fragment or a
 * confirm dialog. They also search nested fragment managers, because dialogs can sit inside child
 * fragments.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.cylenia.vpn.dialogs.CustomDialog;
import com.cylenia.vpn.fragment.DeleteAccountFragment;
import com.cylenia.vpn.fragment.LoginFragment;
import com.cylenia.vpn.fragment.ProfileSettings;
import com.cylenia.vpn.fragment.RedeemTokenDialog;
import com.cylenia.vpn.fragment.RegisterFragment;
import com.cylenia.vpn.fragment.Settings;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.network.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import replacement.server.ServerState;
import zerahide.vpn.R;

/** Profile, sign in, register and change password, delete account, redeem a token. */
@RunWith(AppTestRunner.class)
public class AccountTest {
    private static final AtomicInteger users = new AtomicInteger();
    private ServerState server;

    @Before
    public void setUp() throws Exception {
        // Taken fresh for each case; the cases write accounts and tokens straight into this state
        // and check them afterwards.
        server = AppRun.server().getState();
    }

    @Test
    public void registerThenChangePassword() {
        MainActivity activity = openProfile();
        String user = "new" + users.incrementAndGet() + "@example.com";
        click(activity, R.id.register_button);
        RegisterFragment register = waitFor(activity, RegisterFragment.class);
        type(register.rootView, R.id.email_input, user);
        // The trailing space is deliberate: the later sign-in must succeed with the password
        // exactly as typed, space included.
        type(register.rootView, R.id.password_input, "Green-Field-42 ");
        TextView strength = register.rootView.findViewById(R.id.password_strength_text);
        // The repeat field is filled only after the strength label reads strong, so the check has
        // finished before registering.
        AppRun.waitUntil("strength checked", () -> activity.getString(R.string.strong).contentEquals(strength.getText()));
        type(register.rootView, R.id.password_repeat_input, "Green-Field-42 ");
        register.rootView.findViewById(R.id.register_button).performClick();
        ProfileSettings profile = waitFor(activity, ProfileSettings.class);
        // A successful registration signs the new user in; the stored username proves it, and the
        // stored profile id is then looked up on the server.
        AppRun.waitUntil("signed in with the new profile", () -> user.equals(Preferences.getString2("username")));
        int profileId = Preferences.getInt2("info_profile_id");
        assertEquals(user, server.account(profileId).username);
        // The stored sid is blanked so that signIn's wait on Preferences.hasSid only passes once
        // the login reply stores a new one.
        Preferences.putString2("sid", "");
        signIn(user, "Green-Field-42 "); // the password as typed, its last space too

        // The change-password entry shows only after the profile screen has refreshed for the
        // signed-in user.
        AppRun.waitUntil("profile refreshed", () -> profile.rootView.findViewById(R.id.edit_username_password_wrap).getVisibility() == View.VISIBLE);
        click(activity, R.id.edit_username_password_button);
        RegisterFragment change = waitFor(activity, RegisterFragment.class);
        // The edit button reuses RegisterFragment; the case requires it to open with mode 2.
        assertEquals(2, change.mode);
        type(change.rootView, R.id.password_input, "Blue-River-77");
        type(change.rootView, R.id.password_repeat_input, "Blue-River-77");
        change.rootView.findViewById(R.id.register_button).performClick();
        waitFor(activity, ProfileSettings.class);
        // Returning to ProfileSettings with this toast confirms the server accepted the change.
        assertEquals(activity.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        Preferences.putString2("sid", "");
        signIn(user, "Blue-River-77"); // the new password signs in
    }

    @Test
    public void signInRejectsWrongPasswordThenSignsIn() {
        String user = "login" + users.incrementAndGet() + "@example.com";
        // The account is made straight on the server, skipping the register screen; the returned
        // id is what the profile screen should show later.
        int profileId = server.createAccount(user, "Quiet-Harbor-9");
        MainActivity activity = openProfile();
        click(activity, R.id.profile_sign_in);
        LoginFragment login = waitFor(activity, LoginFragment.class);
        // The screen is left and returned to (the app goes to the background and back).
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(login, Lifecycle.State.STARTED).commitNow();
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(login, Lifecycle.State.RESUMED).commitNow();
        type(login.rootView, R.id.username_input, user);
        type(login.rootView, R.id.password_input, "Wrong-Password-1");
        // The toast count taken before the bad login lets the next check require exactly one new
        // toast after the stop and resume cycle above.
        int toasts = ShadowToast.shownToastCount();
        login.rootView.findViewById(R.id.login_button).performClick();
        AppRun.waitUntil("error shown", () -> activity.getString(R.string.bad_username_password).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the result is handled once", toasts + 1, ShadowToast.shownToastCount());
        // A rejected login must leave no session stored.
        assertTrue(Preferences.getString2("sid").isEmpty());

        type(login.rootView, R.id.password_input, "Quiet-Harbor-9");
        login.rootView.findViewById(R.id.login_button).performClick();
        waitFor(activity, ProfileSettings.class);
        assertFalse(Preferences.getString2("sid").isEmpty());
        AppRun.waitUntil("profile id shown", () -> text(activity, R.id.profile_profile_id).equals(profileId + " (" + user + ")"));
    }

    @Test
    public void profileShowsStatusCopiesIdsAndSignsOut() {
        String user = "profile" + users.incrementAndGet() + "@example.com";
        int profileId = server.createAccount(user, "Silver-Moon-31");
        signIn(user, "Silver-Moon-31");
        MainActivity activity = openProfile();
        AppRun.waitUntil("profile id shown", () -> text(activity, R.id.profile_profile_id).equals(profileId + " (" + user + ")"));
        // A fresh account has no VIP time, so its status reads not active; the sign-in row offers
        // sign out while a session exists.
        assertEquals(activity.getString(R.string.not_active), text(activity, R.id.vip_status_value));
        assertEquals(activity.getString(R.string.sign_out), text(activity, R.id.profile_sign_in_text));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        click(activity, R.id.profile_application_id_container);
        // Tapping each id row copies that id to the clipboard: the device id from
        // DeviceIdProvider, then the profile id as plain digits.
        assertEquals(new DeviceIdProvider().getDeviceId(activity), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(activity, R.id.profile_profile_id_container);
        assertEquals(String.valueOf(profileId), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(activity, R.id.profile_sign_in);
        // Signing out asks for confirmation; clickDialogYes presses the dialog's left button.
        clickDialogYes(activity);
        AppRun.waitUntil("signed out", () -> activity.getString(R.string.sign_in).equals(text(activity, R.id.profile_sign_in_text)));
        assertTrue(Preferences.getString2("sid").isEmpty());
    }

    @Test
    public void deleteAccountAfterPasswordAndConfirmation() {
        String user = "delete" + users.incrementAndGet() + "@example.com";
        int profileId = server.createAccount(user, "Amber-Stone-64");
        signIn(user, "Amber-Stone-64");
        MainActivity activity = openProfile();
        // The delete entry appears only once the signed-in profile has loaded.
        AppRun.waitUntil("delete offered", () -> activity.findViewById(R.id.delete_account_wrap).getVisibility() == View.VISIBLE);
        click(activity, R.id.delete_account_button);
        DeleteAccountFragment delete = waitFor(activity, DeleteAccountFragment.class);
        type(delete.rootView, R.id.password_input, "Amber-Stone-64");
        delete.rootView.findViewById(R.id.delete_account_button).performClick();
        // Deletion needs both the password and a confirmation in the dialog.
        clickDialogYes(activity);
        waitFor(activity, ProfileSettings.class);
        assertEquals(activity.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast());
        // The server no longer has the account, and the local session is cleared.
        assertNull(server.account(profileId));
        assertTrue(Preferences.getString2("sid").isEmpty());
    }

    @Test
    public void redeemTokenRejectsMalformedThenPreviewsAndRedeems() {
        String user = "redeem" + users.incrementAndGet() + "@example.com";
        int profileId = server.createAccount(user, "Cedar-Lake-58");
        signIn(user, "Cedar-Lake-58");
        // A gift token worth 30 days, split over three inputs below: characters 0 to 3, 4 to 7,
        // and the rest.
        String token = server.issueGiftToken(30);
        MainActivity activity = openProfile();
        AppRun.waitUntil("redeem offered", () -> activity.findViewById(R.id.redeem_token_wrap).getVisibility() == View.VISIBLE);
        click(activity, R.id.redeem_token_button);
        AppRun.waitUntil("redeem dialog", () -> find(activity.getSupportFragmentManager(), RedeemTokenDialog.class) != null);
        RedeemTokenDialog dialog = find(activity.getSupportFragmentManager(), RedeemTokenDialog.class);
        TextView info = dialog.rootView.findViewById(R.id.token_info);

        // Only the first group is filled, so the token is incomplete and the dialog shows the
        // invalid-token text instead of calling redeem.
        type(dialog.rootView, R.id.redeem_tone_input_1, token.substring(0, 4));
        dialog.redeemButton().performClick();
        AppRun.waitUntil("malformed token refused", () -> info.getText().length() > 0);
        assertEquals(activity.getString(R.string.api_error_token_invalid), info.getText().toString());

        type(dialog.rootView, R.id.redeem_tone_input_2, token.substring(4, 8));
        type(dialog.rootView, R.id.redeem_tone_input_3, token.substring(8));
        dialog.redeemButton().performClick();
        // With the whole token, the first press only previews the new end date; the account is
        // unchanged, as the next check shows.
        AppRun.waitUntil("preview", () -> info.getText().toString().startsWith(activity.getString(R.string.string_subscription_end_after_redeem)));
        assertEquals(0L, server.account(profileId).subscriptionEnd);
        // The second press redeems.
        dialog.redeemButton().performClick();
        AppRun.waitUntil("redeemed", () -> activity.getString(R.string.token_redeemed).equals(ShadowToast.getTextOfLatestToast()));
        // The end is stored in seconds; 29 days is 29 * 86400 = 2,505,600 s, which leaves a day of
        // slack under the 30-day token.
        assertTrue(server.account(profileId).subscriptionEnd > System.currentTimeMillis() / 1000 + 29L * 86400);
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity openProfile() {
        // The route is: connection screen, settings tab, the profile row's button, then wait until
        // ProfileSettings is the current screen.
        MainActivity activity = AppRun.startOnConnectionScreen();
        click(activity, R.id.settings_fragment_button);
        AppRun.waitForScreen(activity, Settings.class);
        activity.findViewById(R.id.settings_profile).findViewById(R.id.settings_settings_button_root).performClick();
        waitFor(activity, ProfileSettings.class);
        return activity;
    }

    /** Signs in through the app's queue, as the login screen does. */
    private static void signIn(String user, String password) {
        // The parameters use the same keys the login screen sends, so the queue builds the same
        // request.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put(RequestParams.USERNAME, user);
        params.put(RequestParams.PASSWORD, password);
        AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_LOGIN, params);
        // Returns only once a session id is stored, so callers can open screens as a signed-in
        // user.
        AppRun.waitUntil("signed in", Preferences::hasSid);
    }

    private static <T extends Fragment> T waitFor(MainActivity activity, Class<T> type) {
        AppRun.waitForScreen(activity, type);
        // After waitForScreen, the current screen is cast to the requested type; a different
        // fragment would throw ClassCastException here.
        return type.cast(AppRun.screen(activity));
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.waitUntil("click handled", () -> true);
    }

    /**
     * setText runs the field's text watchers, such as the password strength check.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickDialogYes(MainActivity activity) {
        // The dialog must both exist and have its view inflated before its button can be found.
        AppRun.waitUntil("confirm dialog", () -> find(activity.getSupportFragmentManager(), CustomDialog.class) != null
                && find(activity.getSupportFragmentManager(), CustomDialog.class).getView() != null);
        find(activity.getSupportFragmentManager(), CustomDialog.class).getView().findViewById(R.id.left_button).performClick();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched for children, because an unattached fragment has
            // no child manager and throws when asked for one. The search is depth-first and
            // returns the first match, or null when nothing matches.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
