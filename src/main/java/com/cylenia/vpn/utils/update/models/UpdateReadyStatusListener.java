package com.cylenia.vpn.utils.update.models;

/**
 * What an update provider tells its owner: the user left the update, an update started, or
 * whether an update is available.
 */
public interface UpdateReadyStatusListener {
    void onUserCancelled();

    void onUpdateStarted();

    void onUpdateAvailable(boolean isAvailable);
}
