/*
 * Merges a server list into the local database on a background thread, with mode 0 for DNS entries
 * and any other value for VPN regions. Each stored row keeps its local fields while the server
 * supplies the rest. The DNS path ends with a broadcast, and the region path ends by scheduling a
 * task on the main thread.
 */
package com.cylenia.vpn.utils.network;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.utils.Statics;

import java.util.ArrayList;

import org.json.JSONArray;

public final class ApiListUpdateTask implements Runnable{
    public final int mode;
    public final ApiComms comms;
    public final JSONArray items;

    public ApiListUpdateTask(ApiComms comms, JSONArray items, int mode) {
        this.mode = mode;
        this.comms = comms;
        this.items = items;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ArrayList dnsAvailableIds = new ArrayList();
                // Entries with id 0 are skipped entirely. Every other id is recorded and written,
                // reusing the stored row's local id and selection.
                for (int i = 0; i < items.length(); ++i) {
                    DnsEntry dnsEntry = new DnsEntry(items.optJSONObject(i));
                    if (dnsEntry.id != 0) {
                        // Keep the local row id and selection of an already stored entry
                        DnsEntry prev = AppClass.getDatabase().appDao().getDnsEntryById(dnsEntry.id);
                        if (prev != null) {
                            dnsEntry.localId = prev.localId;
                            dnsEntry.isSelected = prev.isSelected;
                        }
                        dnsAvailableIds.add(dnsEntry.id);
                        AppClass.getDatabase().appDao().updateDnsEntry(dnsEntry);
                    }
                }
                // The collected DNS ids are passed to insertRegions once all entries have been
                // written.
                AppClass.getDatabase().appDao().insertRegions(dnsAvailableIds);
                comms.broadcastAction("updated_dns_list");
                break;
            default:
                // A null list skips the merge, but the main-thread task below still runs.
                if (items != null) {
                    ArrayList regionsAvailableIds = new ArrayList();
                    for (int i = 0; i < items.length(); ++i) {
                        VpnRegion vpnRegion = new VpnRegion(items.optJSONObject(i));
                        // Server fields replace the stored ones, while the local id, favourite,
                        // selection and latency are kept from any existing row.
                        VpnRegion prev = AppClass.getDatabase().appDao().getRegionById(vpnRegion.id);
                        if (prev != null) {
                            vpnRegion.localId = prev.localId;
                            vpnRegion.isFavourite = prev.isFavourite;
                            vpnRegion.isSelected = prev.isSelected;
                            vpnRegion.latency = prev.latency;
                        }
                        regionsAvailableIds.add(vpnRegion.id);
                        AppClass.getDatabase().appDao().updateRegion(vpnRegion);
                    }
                    // Stored regions whose ids are absent from this reply are deleted.
                    AppClass.getDatabase().appDao().deleteRegionsNotIn(regionsAvailableIds);
                }
                // Runs VpnTaskRunnable with code 5 on the main thread, so this path sends no
                // broadcast of its own.
                Statics.runOnMainThread(new com.cylenia.vpn.services.VpnTaskRunnable(comms, 5));
        }
    }
}
