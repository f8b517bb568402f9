/*
 * Deletes one stored row by the given position and then refreshes the owning CustomDnsFragment.
 * Action 0 removes a DNS entry and feeds the reloaded favourites to the list adapter. Any other
 * action removes a recent connection and posts UiTaskRunnable code 3 to the main thread.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.adapters.CustomDnsAdapter;
import com.cylenia.vpn.adapters.UpdateCustomDnsListRunnable;
import com.cylenia.vpn.utils.Statics;

public final class CustomDnsRemoveRunnable implements Runnable {
    public final int action;
    public final CustomDnsFragment listener;
    public final int position;

    public CustomDnsRemoveRunnable(CustomDnsFragment listener, int position, int action) {
        this.action = action;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                AppClass.getDatabase().appDao().deleteDnsEntry(position);
                CustomDnsAdapter adapter = listener.adapter;
                // getFavourites runs on the new thread; only the finished list is handed to the
                // main thread, where it updates the adapter captured above.
                new Thread(() -> Statics.runOnMainThread(new UpdateCustomDnsListRunnable(adapter, AppClass.getDatabase().appDao().getFavourites()))).start();
                break;
            }
            default:
                AppClass.getDatabase().appDao().deleteRecentConnection(position);
                Statics.runOnMainThread(new UiTaskRunnable(listener, 3));
                break;
        }
    }
}
