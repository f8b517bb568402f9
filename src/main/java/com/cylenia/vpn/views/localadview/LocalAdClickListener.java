/*
 * Routes clicks on the ad view's controls to the view's event listener, using a fixed action code
 * given when the listener is built. Link and ad-surface clicks report a click, while back and
 * every other code, including close, request closing. Nothing happens while the view has no
 * listener set.
 */
package com.cylenia.vpn.views.localadview;

import android.view.View;

public final class LocalAdClickListener implements View.OnClickListener {
    public static final int ACTION_CLICK_CLOSE = 3;
    public static final int ACTION_BACK = 1;
    public static final int ACTION_CLICK_AD = 2;
    public static final int ACTION_CLICK_LINK = 0;
    /**
     * Set once per control by the ad view from the ACTION_ constants.
     */
    public final int action;
    public final LocalAdView adView;

    public LocalAdClickListener(LocalAdView adView, int action) {
        this.action = action;
        this.adView = adView;
    }
    @Override
    public void onClick(View v) {
        switch (this.action) {
            case ACTION_CLICK_LINK -> {
                if (this.adView.eventListener != null) {
                    this.adView.eventListener.onAdClicked();
                }
            }
            case ACTION_BACK -> {
                if (this.adView.eventListener != null) {
                    this.adView.eventListener.onCloseRequested();
                }
            }
            case ACTION_CLICK_AD -> {
                if (this.adView.eventListener != null) {
                    this.adView.eventListener.onAdClicked();
                }
            }
            // Close (3) has no case of its own and lands here, so it behaves like back.
            default -> {
                if (this.adView.eventListener != null) {
                    this.adView.eventListener.onCloseRequested();
                }
            }
        }
    }
}
