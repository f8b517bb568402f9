/*
 * Wraps an ExoPlayer bound to the ad's player view and tracks how much of the ad's display time is
 * left. Its listener records when playback starts, pauses and ends, and getRemainingSeconds turns
 * those timestamps plus remainingMillis into whole seconds for the countdown task. Every instance
 * reads media through one cache-backed HTTP data source factory kept in a static field, which the
 * first instance creates.
 */
package com.cylenia.vpn.views.localadview;

import android.content.Context;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import java.io.File;

@UnstableApi public class LocalVideoAdPLayer {

    public final ExoPlayer player;
    public final CacheDataSource.Factory cacheFactory;
    /**
     * Wall-clock time when playback last started; zero means it has not started yet.
     */
    public long playStartMillis = 0;
    /**
     * Display time left as of playStartMillis, reduced by the elapsed time on each pause.
     */
    public long remainingMillis;
    public long endedMillis = 0;
    public boolean hasStartedPlaying = false;

    public LocalVideoAdPLayer (Context context, PlayerView playerView) {
        // shared cache-backed data source with an HTTP upstream, created once
        CacheDataSource.Factory sharedCacheFactory = ExoPlayerCacheSourceFactory.cacheDataSourceFactory;
        if (sharedCacheFactory == null) {
            // Caps the on-disk cache at 100 MiB (100 * 1024 * 1024 bytes) and drops the least
            // recently used data first.
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024);
            StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(context);
            // SimpleCache allows only one instance per folder, so sharing the factory keeps
            // video_cache from being opened twice.
            SimpleCache cache = new SimpleCache(new File(context.getCacheDir(), "video_cache"), evictor, databaseProvider);
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
            httpFactory.setAllowCrossProtocolRedirects(true);
            sharedCacheFactory = new CacheDataSource.Factory();
            sharedCacheFactory.setCache(cache);
            sharedCacheFactory.setUpstreamDataSourceFactory(httpFactory);
            // If the cache fails, reads go straight to the network instead of failing playback.
            sharedCacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            ExoPlayerCacheSourceFactory.cacheDataSourceFactory = sharedCacheFactory;
        }
        this.cacheFactory = sharedCacheFactory;
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this.cacheFactory, new DefaultExtractorsFactory());
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
        this.player = playerBuilder.build();
        playerView.setUseController(false);
        playerView.setPlayer(this.player);
        this.player.addListener(this.playerListener);
    }

    /**
     * Picks a source by state. While playing, it uses the budget since playStartMillis, or, with
     * no budget, media length minus position: 45000 ms length at 15000 ms gives 30. When ended, it
     * uses the budget counted from endedMillis, or zero. When paused after starting, it uses the
     * stored budget; otherwise it returns -1. For example, a 30000 ms budget played for 10 s gives
     * 20.
     */
    public int getRemainingSeconds () {
        int remaining;
        if (((BasePlayer) player).isPlaying()) {
            final long duration = player.getDuration();
            if (duration != C.TIME_UNSET) {
                if (remainingMillis > 0) {
                    remaining = (int) (((playStartMillis + remainingMillis) - System.currentTimeMillis()) / 1000);
                } else {
                    remaining = (int) ((duration - player.getCurrentPosition()) / 1000);
                }
            } else {
                remaining = -1; // unknown duration
            }
        } else {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                if (remainingMillis > 0) {
                    remaining = (int) (((endedMillis + remainingMillis) - System.currentTimeMillis()) / 1000);
                } else {
                    remaining = 0;
                }
            } else {
                if (hasStartedPlaying) {
                    remaining = (int) remainingMillis / 1000;
                } else {
                    remaining = -1; // not started yet
                }
            }
        }
        return remaining;
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public final void onPlaybackStateChanged(int playbackState) {
            // Stamps only the first start; onIsPlayingChanged may stamp it again on resume.
            if (((BasePlayer) player).isPlaying() && playStartMillis == 0) {
                playStartMillis = System.currentTimeMillis();
            }

            if (playbackState == Player.STATE_ENDED) {
                endedMillis = System.currentTimeMillis();
            }
        }

        @Override
        public final void onIsPlayingChanged(boolean playWhenReady) {
            if (playWhenReady && !hasStartedPlaying) {
                hasStartedPlaying = true;
            }

            // On pause, the time elapsed since the last start is taken off the budget, and on
            // resume the clock restarts. For example, a 30000 ms budget paused after 10 s leaves
            // 20000 ms, counted from the resume.
            if (hasStartedPlaying) {
                if (!playWhenReady) {
                    remainingMillis = (playStartMillis +remainingMillis) - System.currentTimeMillis();
                } else {
                    playStartMillis = System.currentTimeMillis();
                }
            }
        }
    };

}
