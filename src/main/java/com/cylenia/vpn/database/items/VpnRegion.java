package com.cylenia.vpn.database.items;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

/**
 * A VPN region (location), built either from server JSON or empty for Room.
 * Stored columns (see DataDao_Impl): id (local row id, 0 = let SQLite assign one), serverId
 * (regionId), name, countryCode, forAndroid, forIos, wireguard, openvpn, sstp, vip, free,
 * selected, x, y (map position), prefer_vip. The other fields live only in memory.
 */
@Entity
public class VpnRegion {
    @PrimaryKey(autoGenerate = true)
    public int id = 0;

    /** The server's id of the region; stored in column serverId. */
    @ColumnInfo(name = "serverId")
    public int regionId = 0;

    /** Kept across list updates by ApiListUpdateTask; not stored. */
    @Ignore
    public int localId = 0;

    public String name = "";

    public String countryCode = "";

    @ColumnInfo(name = "forAndroid")
    public boolean isForAndroid = false;

    @ColumnInfo(name = "forIos")
    public boolean isForIos = false;

    @ColumnInfo(name = "wireguard")
    public boolean supportsWireGuard = false;

    @ColumnInfo(name = "openvpn")
    public boolean supportsOpenVpn = false;

    @ColumnInfo(name = "sstp")
    public boolean supportsSstp = false;

    @ColumnInfo(name = "vip")
    public boolean isVip = false;

    @ColumnInfo(name = "free")
    public boolean isFree = false;

    @ColumnInfo(name = "selected")
    public boolean isSelected = false;

    public int x = 0;

    public int y = 0;

    @ColumnInfo(name = "prefer_vip", defaultValue = "0")
    public boolean preferVip = false;

    /** Set on the returned objects of getRegionsForTab only. */
    @Ignore
    public boolean isLocked = false;

    @Ignore
    public boolean isFavourite = false;

    /** Last measured latency in ms, carried over list updates; not stored. */
    @Ignore
    public int latency = 0;

    /** Region type passed to the VIP-required dialog. */
    @Ignore
    public int regionType = 0;

    public VpnRegion() {}

    /**
     * Server JSON keys: id, name, country_code, for_android, for_ios, wireguard, openvpn, sstp,
     * vip, free, x, y, type. The server id fills both id and regionId (callers look regions up
     * and delete stale ones by the server id). Missing keys take the optX defaults.
     */
    @Ignore
    public VpnRegion(JSONObject json) {
        if (json != null) {
            id = json.optInt("id");
            regionId = id;
            name = json.optString("name");
            countryCode = json.optString("country_code");
            isForAndroid = json.optBoolean("for_android");
            isForIos = json.optBoolean("for_ios");
            supportsWireGuard = json.optBoolean("wireguard");
            supportsOpenVpn = json.optBoolean("openvpn");
            supportsSstp = json.optBoolean("sstp");
            isVip = json.optBoolean("vip");
            isFree = json.optBoolean("free");
            x = json.optInt("x");
            y = json.optInt("y");
            regionType = json.optInt("type");
        }
    }
}
