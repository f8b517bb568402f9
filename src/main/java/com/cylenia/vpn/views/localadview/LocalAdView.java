/*
 * Full-screen ad surface that can show a video, an image or a plain countdown, with close,
 * open-link and back buttons over it. Playback and timing live in its controller: each show method
 * sets the controller's mode and starts its 250 ms timer, whose ticks call back into
 * setButtonStateWait, showLoadingState or onAdFinished to drive the close button. User actions and
 * completion go to an optional event listener, so clicks do nothing until setLocalAdEventListener
 * is called. pauseAd and releasePlayer stop the timer and pause or free the video player, while
 * resumeAd sets a new end time and restarts both.
 */
package com.cylenia.vpn.views.localadview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public class LocalAdView extends RelativeLayout {
    public PlayerView playerView;
    public ImageView imageView;
    public View overlayView; // Invisible overlay to catch clicks anywhere on the ad view
    public TextView counterTimerText;
    public AppCompatButton closeButton;
    public AppCompatButton openLinkButton;
    public AppCompatButton backButton;
    /**
     * Created together with the view; it needs this view to reach the player view and to report
     * each tick.
     */
    public LocalAdViewController controller = new LocalAdViewController(this);
    /**
     * May stay null; every call on it is guarded by a null check.
     */
    public LocalAdEventListener eventListener;

    /**
     * Builds the children in z-order: views added later are drawn above and get touches first. The
     * counter therefore sits at the bottom, the player and image above it, the full-size overlay
     * over those, and the buttons on top, where they stay clickable.
     */
    public LocalAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // centered timer counter
        ContextThemeWrapper timerCountingContext = new ContextThemeWrapper(
                getContext(),
                R.style.TextMediumRegular);
        counterTimerText = new TextView(timerCountingContext);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        counterTimerText.setLayoutParams(textLayoutParams);
        // The size is in scaled pixels, the default unit of TextView.setTextSize.
        counterTimerText.setTextSize(75);
        addView(counterTimerText);

        // video/image player
        playerView = new PlayerView(getContext());
        RelativeLayout.LayoutParams playerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        playerView.setLayoutParams(playerLayoutParams);
        // Starts hidden so the counter below stays visible until a video or image ad is shown.
        playerView.setVisibility(INVISIBLE);
        addView(playerView);
        imageView = new ImageView(getContext());
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setVisibility(INVISIBLE);
        addView(imageView);
        overlayView = new View(getContext());
        RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(overlayLayoutParams);
        // Any tap that no button takes counts as an ad click.
        overlayView.setOnClickListener(new LocalAdClickListener(this, LocalAdClickListener.ACTION_CLICK_AD));
        overlayView.setFocusable(true);
        addView(overlayView);
        ContextThemeWrapper continueButtonContext = new ContextThemeWrapper(getContext(), R.style.GrayButtonBlueText);
        closeButton = new AppCompatButton(continueButtonContext, null, R.style.GrayButtonBlueText);
        closeButton.setMinWidth((int) Statics.dpToPx(getContext(), 100));
        RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the top end corner with 16 dp margins on every side.
        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        int margin16 = (int) Statics.dpToPx(getContext(), 16);
        closeLayoutParams.setMargins(margin16, margin16, margin16, margin16);
        closeButton.setLayoutParams(closeLayoutParams);
        closeButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        addView(closeButton);
        // Close uses action 3, which the click listener treats as a close request.
        closeButton.setOnClickListener(new LocalAdClickListener(this, LocalAdClickListener.ACTION_CLICK_CLOSE));

        // open link button
        ContextThemeWrapper openLinkContext = new ContextThemeWrapper(getContext(), R.style.GrayButtonBlueText);
        openLinkButton = new AppCompatButton(openLinkContext, null, R.style.GrayButtonBlueText);
        openLinkButton.setMinWidth((int) Statics.dpToPx(getContext(), 150));
        openLinkButton.setText(getContext().getString(R.string.open_ad_link));
        RelativeLayout.LayoutParams openLinkLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        openLinkLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // Placed in the bottom end corner, clear of the close button above it.
        openLinkLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int margin16OpenLink = (int) Statics.dpToPx(getContext(), 16);
        openLinkLayoutParams.setMargins(margin16OpenLink, margin16OpenLink, margin16OpenLink, margin16OpenLink);
        openLinkButton.setLayoutParams(openLinkLayoutParams);
        openLinkButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        addView(openLinkButton);
        openLinkButton.setOnClickListener(new LocalAdClickListener(this, LocalAdClickListener.ACTION_CLICK_LINK));
        openLinkButton.setFocusable(true);
        // Both extra buttons are hidden when the app's ad settings turn them off; the close button
        // is not affected.
        if (!AppClass.instance.compositionRoot.getAdSettings().isAdButtonsEnabled()) {
            openLinkButton.setVisibility(GONE);
        }

        // Runs before the back button exists, which works because it touches only the close button
        // and the overlay, both created above. It leaves the close button disabled until a timer
        // tick changes it.
        this.showLoadingState();

        // back button
        ContextThemeWrapper backButtonContext = new ContextThemeWrapper(getContext(), R.style.GrayButtonBlueText);
        backButton = new AppCompatButton(backButtonContext, null, R.style.GrayButtonBlueText);
        backButton.setMinWidth((int) Statics.dpToPx(getContext(), 150));
        backButton.setText(getContext().getString(R.string.go_back));
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top start corner, opposite the close button.
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        int margin16Back = (int) Statics.dpToPx(getContext(), 16);
        backLayoutParams.setMargins(margin16Back, margin16Back, margin16Back, margin16Back);
        backButton.setLayoutParams(backLayoutParams);
        backButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        addView(backButton);
        if (!AppClass.instance.compositionRoot.getAdSettings().isAdButtonsEnabled()) {
            backButton.setVisibility(GONE);
        }
        backButton.setOnClickListener(new LocalAdClickListener(this, LocalAdClickListener.ACTION_BACK));
    }

    public void setLocalAdEventListener(LocalAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Stops the ticks first so the countdown cannot finish while the ad is paused. The player is
     * created on demand here if no video has been played, and it is paused only when it allows
     * play/pause.
     */
    public final void pauseAd() {
        controller.stopTimer();
        BasePlayer player = (BasePlayer) controller.getVideoPlayer().player;
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * The timer is stopped first so that no new ticks are scheduled to read the released player.
     */
    public final void releasePlayer() {
        controller.stopTimer();
        Player player = controller.getVideoPlayer().player;
        if (((BasePlayer) player).isPlaying() || player.isLoading()) {
            player.stop();
        }
        player.release();
    }

    /**
     * displayTimeEndMillis becomes the countdown target and also the fallback end for a video
     * whose player fails. The timer restarts whatever the mode is.
     */
    public final void resumeAd(long displayTimeEndMillis) {
        controller.targetTimeMillis = displayTimeEndMillis;
        controller.startTimer();
        Player player = controller.getVideoPlayer().player;
        if (((BasePlayer) player).isCommandAvailable(Player.COMMAND_PLAY_PAUSE) && player.getPlaybackState() == Player.STATE_READY) {
            ((BasePlayer) player).setPlayWhenReady(true);
        }
    }

    /**
     * Shows the image view, switches to image mode and starts ticking before the load begins, so
     * the view shows loading until Glide reports a result. backgroundColor is hex without a
     * leading '#', so "000000" becomes "#000000"; Color.parseColor throws IllegalArgumentException
     * on a malformed value.
     */
    public final void showImageAd(long displayTimeMillis, String url, String backgroundColor) {
        getImageView().setVisibility(VISIBLE);
        controller.mode = 2;
        controller.startTimer();
        getImageView().setBackgroundColor(Color.parseColor("#" + backgroundColor));
        if (controller.imageLoader == null) {
            controller.imageLoader = new LocalAdImageLoader();
        }
        final LocalAdImageLoader imageLoader = controller.imageLoader;
        ImageView adImageView = getImageView();
        // Set before loading so that the first tick after a result already knows the duration.
        imageLoader.displayDurationMillis = displayTimeMillis;
        Context imageContext = adImageView.getContext();
        if (imageContext == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManager requestManager = Glide.with(adImageView);
        // The countdown starts once loading ends, whether it failed or succeeded
        requestManager.load(url).listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                imageLoader.loadedAtMillis = System.currentTimeMillis();
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageLoader.loadedAtMillis = System.currentTimeMillis();
                return false;
            }
        }).into(adImageView);
    }

    /**
     * A null URL is only logged, and the mode, timer and views stay unchanged. Otherwise the
     * method switches to video mode, starts ticking, and streams the URL through the shared cache,
     * so a repeated ad can be read from disk.
     */
    public final void playVideoAd(String url, long displayDurationMillis, long displayTimeEndMillis) {
        if (url == null) {
            AppLogger.logAppError("Local ad video source is null");
            return;
        }
        getPlayerView().setVisibility(VISIBLE);
        controller.mode = 1;
        // Initial fallback end; ticks overwrite it from the player for as long as it runs without
        // an error.
        controller.targetTimeMillis = displayTimeEndMillis;
        controller.startTimer();
        LocalVideoAdPLayer videoPlayer = controller.getVideoPlayer();
        // The display budget the player counts down from once playback starts, instead of the
        // media's own length.
        videoPlayer.remainingMillis = displayDurationMillis;
        Uri uri = Uri.parse(url);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(uri);
        MediaItem mediaItem = mediaItemBuilder.build();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        CacheDataSource.Factory cacheFactory = videoPlayer.cacheFactory;
        // Builds a progressive source directly, so the player's own media source factory is
        // bypassed for this item.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory, extractorsFactory)
                    .createMediaSource(mediaItem);
        ExoPlayer player = videoPlayer.player;
        player.setMediaSource(mediaSource);
        player.prepare();
        ((BasePlayer) player).setPlayWhenReady(true);
    }

    /**
     * Called from a tick when time runs out. The close button becomes usable, gets its close label
     * and takes focus, the listener hears of the finish, and the centred counter is hidden.
     */
    public final void onAdFinished () {
        closeButton.setEnabled(true);
        closeButton.setClickable(true);
        closeButton.setText(getContext().getString(R.string.close));
        closeButton.setFocusable(true);
        closeButton.requestFocus();
        if (eventListener != null) {
            eventListener.onAdFinished();
        }
        getCounterTimerText().setVisibility(GONE);
    }

    /**
     * Close stays focusable but disabled while the ad loads, and focus is kept on the overlay.
     */
    public final void showLoadingState () {
        closeButton.setFocusable(true);
        closeButton.setEnabled(false);
        closeButton.setClickable(false);
        closeButton.setText(getContext().getString(R.string.loading_ad));
        overlayView.requestFocus();
    }

    public TextView getCounterTimerText() {
        return counterTimerText;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public PlayerView getPlayerView () {
        return playerView;
    }

    /**
     * remainingSeconds fills the format in the ad_ends_in string, for example 7 when seven seconds
     * are left. It runs on each 250 ms tick, so the label updates about four times a second.
     */
    public void setButtonStateWait (int remainingSeconds) {
        String countdownText = String.format(getContext().getString(R.string.ad_ends_in), remainingSeconds);
        closeButton.setClickable(false);
        closeButton.setFocusable(true);
        closeButton.setEnabled(false);
        closeButton.setText(countdownText);
        overlayView.requestFocus();
        // Hides the centred counter, which only countdown mode uses.
        getCounterTimerText().setVisibility(GONE);
    }

    /**
     * Callbacks for completion, for ad or link clicks, and for back or close requests.
     */
    public interface LocalAdEventListener {
        void onAdFinished ();
        void onAdClicked ();
        void onCloseRequested ();
    }

}
