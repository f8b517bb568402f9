package com.cylenia.vpn.services;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.cylenia.vpn.items.Callback;

class ConnectionExpirationWorker$1 implements Callback {
    public final CallbackToFutureAdapter.Completer completer;

    public ConnectionExpirationWorker$1(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }
}
