package com.cylenia.vpn.items.wireguard;

/**
 * Thrown by Key.fromBase64 for text that is not a 32-byte key in base64.
 */
public final class KeyFormatException extends Exception {
    public KeyFormatException() {
        super("Invalid key");
    }
}
