/*
 * Keeps the ad's timing state and drives it with a timer that posts one countdown tick to the main
 * thread every 250 ms. The post is needed because java.util.Timer runs its tasks on a background
 * thread, while the view must be updated on the main one. The video player is built lazily on
 * first use.
 */
package com.cylenia.vpn.views.localadview;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

class LocalAdViewController {
    public final LocalAdView adView;
    public LocalVideoAdPLayer player;
    public Timer timer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long targetTimeMillis = 0;
    public int mode = 0; // 0 = countdown, 1 = video, 2 = image
    public LocalAdImageLoader imageLoader;

    public LocalAdViewController(LocalAdView adView) {
        this.adView = adView;
    }

    public final LocalVideoAdPLayer getVideoPlayer() {
        if (player == null) {
            player = new LocalVideoAdPLayer(adView.getContext(), adView.getPlayerView());
        }
        return player;
    }

    public final void startTimer() {
        stopTimer(); // Stop any existing timer

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(new LocalAdCountdownTask(LocalAdViewController.this));
            }
        }, 0, 250);
    }

    /**
     * A cancelled Timer cannot be reused, so startTimer always makes a new one after calling this.
     */
    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

}
