/*
 * Applies an image level to an ImageView when run, but skips it once the owning ConnectionFragment
 * reports being detached or unavailable, so a late run leaves the view alone.
 */
package com.cylenia.vpn.fragment;

import android.widget.ImageView;

public final class ImageLevelRunnable implements Runnable {
    public final ConnectionFragment owner;
    public final ImageView image;
    public final int level;

    public ImageLevelRunnable(ConnectionFragment owner, ImageView image, int level) {
        this.owner = owner;
        this.image = image;
        this.level = level;
    }

    @Override
    public void run() {
        if (!owner.isDetachedOrUnavailable()) {
            image.setImageLevel(level);
        }
    }
}
