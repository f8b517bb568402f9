package com.cylenia.vpn.database.items;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import org.json.JSONObject;

@Entity
public class DnsEntry {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int localId = 0;

    @ColumnInfo(name = "serverId")
    public int id = 0;

    public String name = "";

    public String description = "";

    public String address = "";

    public String addressAlt = "";

    public boolean isDefault = false;

    @ColumnInfo(name = "active")
    public boolean isSelected = false;

    public boolean isCustom = false;

    /**
     * Missing keys fall back to 0 from optInt, an empty string from optString and false from
     * optBoolean. A null object leaves every default, and localId and isSelected are never taken
     * from JSON.
     */
    public DnsEntry(JSONObject json) {
        if (json != null) {
            id = json.optInt("id");
            name = json.optString("name");
            description = json.optString("description");
            address = json.optString("address");
            addressAlt = json.optString("address_alt");
            isDefault = json.optBoolean("isdefault");
            isCustom = json.optBoolean("iscustom");
        }
    }

    public DnsEntry() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        DnsEntry dns = (DnsEntry)obj;
        return (this.localId == dns.localId &&
                this.id == dns.id &&
                this.isDefault == dns.isDefault &&
                this.isSelected == dns.isSelected &&
                this.isCustom == dns.isCustom &&
                Objects.equals(name, dns.name) &&
                Objects.equals(description, dns.description) &&
                Objects.equals(address, dns.address) &&
                Objects.equals(addressAlt, dns.addressAlt));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                this.localId,
                this.id,
                this.name,
                this.description,
                this.address,
                this.addressAlt,
                this.isDefault,
                this.isSelected,
                this.isCustom);
    }
}
