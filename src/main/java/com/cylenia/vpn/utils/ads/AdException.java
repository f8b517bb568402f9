package com.cylenia.vpn.utils.ads;

/**
 * An ad error reported to Crashlytics; it is recorded, never thrown.
 */
public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
