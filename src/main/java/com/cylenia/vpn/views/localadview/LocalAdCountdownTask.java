/*
 * Runs one tick of the ad timer on the main thread and uses the controller's mode to decide what
 * the ad view shows. Video mode takes the seconds left from the player, image mode from when the
 * image finished loading, and countdown mode from a fixed target time shown as minutes and
 * seconds. In every mode a result of zero or less stops the timer and tells the view the ad is
 * finished; otherwise video and image modes show a wait message on the close button.
 */
package com.cylenia.vpn.views.localadview;

import com.cylenia.vpn.utils.TimeCounter;

public final class LocalAdCountdownTask implements Runnable {
    public final LocalAdViewController controller;

    public LocalAdCountdownTask(LocalAdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        LocalAdViewController controller = this.controller;
        switch (controller.mode) {
            case 1 -> {
                // Stays in the loading state until the player listener records the first playback
                // start.
                if (controller.getVideoPlayer().playStartMillis > 0) {
                    int seconds;
                    if (controller.player.player.getPlayerError() == null) {
                        seconds = controller.player.getRemainingSeconds();
                        // Refreshes the target on each tick so that, if the player later reports
                        // an error, the countdown continues from wall-clock time; for example, 12
                        // seconds left now sets the target to now plus 12000 ms.
                        controller.targetTimeMillis = System.currentTimeMillis() + (controller.player.getRemainingSeconds() * 1000);
                    } else {
                        seconds = TimeCounter.getSecondsUntil(controller.targetTimeMillis);
                    }
                    if (seconds <= 0) {
                        controller.stopTimer();
                        controller.adView.onAdFinished();
                    } else {
                        controller.adView.setButtonStateWait(seconds);
                    }
                } else {
                    controller.adView.showLoadingState();
                }
            }
            case 2 -> {
                if (controller.imageLoader == null) {
                    controller.imageLoader = new LocalAdImageLoader();
                }
                // Zero until Glide reports either success or failure for the image.
                if (controller.imageLoader.loadedAtMillis == 0) {
                    controller.adView.showLoadingState();
                } else {
                    if (controller.imageLoader == null) {
                        controller.imageLoader = new LocalAdImageLoader();
                    }
                    long timersEndMillis = 0;
                    if (controller.imageLoader.loadedAtMillis != 0) {
                        // For example, an image loaded at T with a 5000 ms duration ends at T +
                        // 5000, about 5 seconds after loading.
                        timersEndMillis = controller.imageLoader.loadedAtMillis + controller.imageLoader.displayDurationMillis;
                    }
                    int seconds = TimeCounter.getSecondsUntil(timersEndMillis);
                    if (seconds <= 0) {
                        controller.stopTimer();
                        controller.adView.onAdFinished();
                    } else {
                        controller.adView.setButtonStateWait(seconds);
                    }
                }
            }
        }
        if (controller.mode == 0) {
            // countdown
            int totalSeconds = Math.max(TimeCounter.getSecondsUntil(controller.targetTimeMillis), 0);
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            String timeString = String.format("%02d:%02d", minutes, seconds);
            controller.adView.getCounterTimerText().setText(timeString);

            if (minutes == 0 && seconds == 0) {
                controller.stopTimer();
                controller.adView.onAdFinished();
            }
        }
    }
}
