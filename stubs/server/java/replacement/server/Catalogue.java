/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import com.wireguard.crypto.KeyPair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * The replacement server's catalogue: VPN services (protocols), regions and DNS servers, built
 * here in code. The JSON each list item turns into is written by {@link #toJson} methods, the one
 * place that names the per-item keys.
 */
public final class Catalogue {

    /** A VPN service = one protocol offer. flags: bit 2 = offered for mobile data, bit 1 = offered for Wi-Fi. */
    public static final class Service {
        public final int id;
        public final String name;
        public final String shortName;
        public final String description;
        public final String type;
        public final int flags;
        public final boolean enabled;

        Service(int id, String name, String shortName, String description, String type, int flags, boolean enabled) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
            this.description = description;
            this.type = type;
            this.flags = flags;
            this.enabled = enabled;
        }

        /** Keys as AvailableService(JSONObject) reads them. */
        public JSONObject toJson() {
            return Json.obj("id", id, "name", name, "short_name", shortName, "description", description,
                    "type", type, "protocol", type, "flags", flags, "enabled", enabled);
        }
    }

    /** One VPN location. Map coordinates are pixels on a 2000x1000 equirectangular world map. */
    public static final class Region {
        public final int id;
        public final String name;
        public final String countryCode;
        public final boolean vip;
        public final boolean wireguard;
        public final boolean openvpn;
        public final boolean sstp;
        public final double latitude;
        public final double longitude;
        /** Public address the VPN endpoint would have (RFC 5737 documentation range). */
        public final String publicIp;
        /** Second octet-pair base for tunnel addresses: 10.66.N.x (WireGuard), 10.67.N.x (OpenVPN), 10.68.N.x (SSTP). */
        public final int subnet;
        public final int wireguardPort = 51820;
        public final int openvpnPort = 1194;
        public final String openvpnProtocol;
        public final int sstpPort = 443;
        private KeyPair wireguardKeys;

        Region(int id, String name, String countryCode, boolean vip, boolean wireguard, boolean openvpn,
               boolean sstp, double latitude, double longitude, String openvpnProtocol) {
            this.id = id;
            this.name = name;
            this.countryCode = countryCode;
            this.vip = vip;
            this.wireguard = wireguard;
            this.openvpn = openvpn;
            this.sstp = sstp;
            this.latitude = latitude;
            this.longitude = longitude;
            this.publicIp = "203.0.113." + (10 + id);
            this.subnet = id;
            this.openvpnProtocol = openvpnProtocol;
        }

        public int mapX() {
            return (int) Math.round((longitude + 180.0) / 360.0 * 2000.0);
        }

        public int mapY() {
            return (int) Math.round((90.0 - latitude) / 180.0 * 1000.0);
        }

        public boolean supports(String type) {
            switch (type) {
                case "wireguard":
                    return wireguard;
                case "ovpn":
                    return openvpn;
                case "sstp":
                    return sstp;
                default:
                    return false;
            }
        }

        /** The endpoint's Curve25519 key pair, made on first use. */
        public synchronized KeyPair wireguardKeys() {
            if (wireguardKeys == null) {
                wireguardKeys = new KeyPair();
            }
            return wireguardKeys;
        }

        /** In-tunnel address of the endpoint for the given protocol (the client's ping target). */
        public String gateway(String type) {
            return tunnelPrefix(type) + "1";
        }

        public String tunnelPrefix(String type) {
            int second = "ovpn".equals(type) ? 67 : "sstp".equals(type) ? 68 : 66;
            return "10." + second + "." + subnet + ".";
        }

        public String hostName() {
            return countryCode.toLowerCase() + id + ".vpn.test";
        }

        /** Keys as VpnRegion(JSONObject) reads them. */
        public JSONObject toJson() {
            return Json.obj("id", id, "name", name, "country_code", countryCode,
                    "for_android", true, "for_ios", true,
                    "wireguard", wireguard, "openvpn", openvpn, "sstp", sstp,
                    "vip", vip, "free", !vip, "x", mapX(), "y", mapY(), "type", vip ? 1 : 0);
        }
    }

    /** A DNS server the app may push into the tunnel. */
    public static final class DnsServer {
        public final int id;
        public final String name;
        public final String description;
        public final String address;
        public final String addressAlt;
        public final boolean isDefault;
        /** The row that stands for the user's own servers: the app opens its custom DNS list from it. */
        public final boolean isCustom;

        DnsServer(int id, String name, String description, String address, String addressAlt, boolean isDefault) {
            this(id, name, description, address, addressAlt, isDefault, false);
        }

        DnsServer(int id, String name, String description, String address, String addressAlt, boolean isDefault,
                boolean isCustom) {
            this.isCustom = isCustom;
            this.id = id;
            this.name = name;
            this.description = description;
            this.address = address;
            this.addressAlt = addressAlt;
            this.isDefault = isDefault;
        }

        /** Keys as DnsEntry(JSONObject) reads them. */
        public JSONObject toJson() {
            return Json.obj("id", id, "name", name, "description", description, "address", address,
                    "address_alt", addressAlt, "isdefault", isDefault, "iscustom", isCustom);
        }
    }

    public final List<Service> services;
    public final List<Region> regions;
    public final List<DnsServer> dnsServers;

    Catalogue() {
        List<Service> s = new ArrayList<>();
        s.add(new Service(1, "WireGuard", "WG", "Fast, modern tunnel over UDP", "wireguard", 3, true));
        s.add(new Service(2, "OpenVPN", "OVPN", "Widely supported tunnel over UDP or TCP", "ovpn", 3, true));
        s.add(new Service(3, "VPN over HTTPS (SSTP)", "SSTP", "Tunnel inside HTTPS for restrictive networks", "sstp", 1, true));
        services = Collections.unmodifiableList(s);

        List<Region> r = new ArrayList<>();
        r.add(new Region(1, "Netherlands", "NL", false, true, true, true, 52.37, 4.90, "udp"));
        r.add(new Region(2, "Germany", "DE", false, true, true, true, 50.11, 8.68, "udp"));
        r.add(new Region(3, "Canada", "CA", false, true, true, false, 43.65, -79.38, "tcp"));
        r.add(new Region(4, "United States", "US", true, true, true, true, 40.71, -74.01, "udp"));
        r.add(new Region(5, "United Kingdom", "GB", true, true, true, true, 51.51, -0.13, "udp"));
        r.add(new Region(6, "Japan", "JP", true, true, true, false, 35.68, 139.69, "udp"));
        r.add(new Region(7, "Singapore", "SG", true, true, false, true, 1.35, 103.82, "tcp"));
        r.add(new Region(8, "France", "FR", true, true, false, false, 48.86, 2.35, "udp"));
        regions = Collections.unmodifiableList(r);

        List<DnsServer> d = new ArrayList<>();
        d.add(new DnsServer(1, "VPN DNS", "Resolver inside the tunnel", "10.66.0.53", "10.66.0.54", true));
        d.add(new DnsServer(2, "Cloudflare", "Public resolver 1.1.1.1", "1.1.1.1", "1.0.0.1", false));
        d.add(new DnsServer(3, "Google", "Public resolver 8.8.8.8", "8.8.8.8", "8.8.4.4", false));
        d.add(new DnsServer(4, "Quad9", "Malware-blocking resolver", "9.9.9.9", "149.112.112.112", false));
        d.add(new DnsServer(5, "Custom DNS", "Your own DNS servers", "", "", false, true));
        dnsServers = Collections.unmodifiableList(d);
    }

    public Region region(int id) {
        for (Region r : regions) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public Service service(int id) {
        for (Service s : services) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    public Service serviceByType(String type) {
        for (Service s : services) {
            if (s.type.equalsIgnoreCase(type)) {
                return s;
            }
        }
        return null;
    }
}
