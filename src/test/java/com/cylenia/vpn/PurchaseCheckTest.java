package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.network.RequestParams;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import replacement.server.ServerState;

/**
 * On a device with Play services, the update asks the store for purchases and sends a paid
 * one's token to the server. (Its own class: a shadow makes its own sandbox, and the app's native
 * library loads once per JVM.)
 */
@RunWith(AppTestRunner.class)
@Config(shadows = PurchaseCheckTest.PlayServicesPresent.class)
public class PurchaseCheckTest {
    /** Play services that pass their check (the store's signature can't be had here). */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return 0;
        }
    }

    @Test
    public void paidStorePurchaseFoundByTheUpdateIsSentToTheServer() throws Exception {
        ServerState state = AppRun.server().getState();
        // Only here, among the tests, does the billing stand-in hold a paid purchase.
        Field held = BillingClient.class.getDeclaredField("purchases");
        held.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<Purchase> purchases = (List<Purchase>) held.get(null);
        purchases.add(new Purchase("{\"purchaseToken\":\"paid-token\",\"acknowledged\":true}", ""));

        AppRun.startOnConnectionScreen();
        System.gc(); // the store's answer must outlive a collection
        AppRun.waitUntil("purchase status", () -> !state.requestsFor(RequestParams.ACTION_PURCHASE_STATUS).isEmpty());
        ServerState.RequestRecord sent = state.requestsFor(RequestParams.ACTION_PURCHASE_STATUS).get(0);
        assertEquals("paid-token", sent.params.get(RequestParams.SUBSCRIPTION_TOKEN));
        // The server knows no such token: the app stays free.
        assertTrue(sent.reply.contains("TOKEN_INVALID"));
        assertFalse(Preferences.isVipProfile());
    }
}
