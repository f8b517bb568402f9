/*
 * Collects the values of one WireGuard tunnel and renders them in toString as wg-quick style text
 * with an [Interface] section and a [Peer] section.
 */
package com.cylenia.vpn.vpn.wg;

public class VpnConnection {
    public String address = "";
    public String dns = "";
    public String dns2 = "";
    public String privateKey = "";
    public String allowedIps = "";
    public String publicKey = "";
    public String endpoint = "";
    public int mtu = 0;

    public String toString() {
        StringBuilder connectionConfig = new StringBuilder();

        // A non-empty dns2 is appended after a comma, giving "DNS = a, b"; with dns2 empty, only
        // the first server is written.
        connectionConfig.append("\n")
                .append("[Interface]")
                .append("\n")
                .append("PrivateKey = " + this.privateKey)
                .append("\n")
                .append("Address = " + this.address)
                .append("\n")
                .append("DNS = " + this.dns + (!this.dns2.isEmpty() ? ", " + this.dns2 : "" ))
                .append("\n");

                // The MTU line is written only for a positive value, so the default 0 leaves it
                // out.
                if(mtu > 0){
                    connectionConfig.append("MTU = " + this.mtu)
                            .append("\n");
                }

                connectionConfig.append("\n")
                .append("[Peer]")
                .append("\n")
                .append("PublicKey = " + this.publicKey)
                .append("\n")
                .append("AllowedIPs = " + this.allowedIps)
                .append("\n")
                .append("Endpoint = " + this.endpoint)
                .append("\n");

        return connectionConfig.toString();
    }
}
