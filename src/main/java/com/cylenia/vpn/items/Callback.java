package com.cylenia.vpn.items;

/**
 * Marks the object that finishes a worker's future (ConnectionExpirationWorker.CompleterCallback
 * holds its completer).
 */
public interface Callback {
}
