package com.cylenia.vpn.views.localadview;

import androidx.media3.datasource.cache.CacheDataSource;

/**
 * Holds the one cache-backed data source factory that every local video ad player shares, so the
 * "video_cache" SimpleCache directory is opened only once per process.
 */
public final class ExoPlayerCacheSourceFactory {
    public static CacheDataSource.Factory cacheDataSourceFactory;
}
