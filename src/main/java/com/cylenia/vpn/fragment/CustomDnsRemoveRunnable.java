package com.cylenia.vpn.fragment;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.adapters.CustomDnsAdapter;
import com.cylenia.vpn.utils.Statics;

/**
 * Database work on a custom DNS entry keyed by position. Action 0 deletes it and starts an adapter
 * task on a new thread; other actions select it and refresh the UI.
 */
public final class CustomDnsRemoveRunnable implements Runnable {
    public final int action;
    public final CustomDnsFragment$1 listener;
    public final int position;

    public CustomDnsRemoveRunnable(CustomDnsFragment$1 listener, int position, int action) {
        this.action = action;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                AppClass.getDatabase().appDao().deleteCustomDns(position);
                CustomDnsAdapter adapter = listener.this$0.adapter;
                new Thread(new androidx.constraintlayout.helper.widget.a_2(adapter, 28)).start();
                break;
            }
            default:
                AppClass.getDatabase().appDao().selectCustomDns(position);
                // The refresh is posted to the main thread because Android views may only be
                // changed there.
                Statics.runOnMainThread(new UiRefreshRunnable(listener, 3));
                break;
        }
    }
}
