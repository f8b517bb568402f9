/*
 * Thread subclass whose final run override throws a NullPointerException when executed.
 */
package com.cylenia.vpn.dns;

class DnsResolver$1 extends Thread {

    @Override
    public final void run() {
        throw null;
    }
}
