/*
 * A minimal WireGuard backend Tunnel whose name is a public field and whose state changes are
 * ignored.
 */
package com.cylenia.vpn.vpn.wg;

import com.wireguard.android.backend.Tunnel;

public class AppTunnel implements Tunnel {
    public String name = "";

    public String getName() {
        return this.name;
    }

    @Override
    public void onStateChange(Tunnel.State newState) {

    }
}
