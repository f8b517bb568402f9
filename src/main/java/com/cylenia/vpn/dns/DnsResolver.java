/*
 * Holds only the empty AddressResolvedListener interface nested inside DnsResolver.
 */
package com.cylenia.vpn.dns;

public class DnsResolver {

    public interface AddressResolvedListener {
    }
}
