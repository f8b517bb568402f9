package com.cylenia.vpn.utils.exceptions;

/**
 * Recorded when a connect request is taken from the queue while the VPN is already up.
 */
public class VPNAlreadyConnectedException extends Exception {
    public VPNAlreadyConnectedException() {
        super("VPN already connected");
    }
}
