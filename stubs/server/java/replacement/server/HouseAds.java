/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The server's own (house) ads: solid-colour images it serves itself, in portrait and landscape sizes. */
final class HouseAds {
    static final class Size {
        final String orientation;
        final int width;
        final int height;

        Size(String orientation, int width, int height) {
            this.orientation = orientation;
            this.width = width;
            this.height = height;
        }
    }

    static final class Ad {
        final int id;
        final int rgb;
        final String background;
        final long skipSeconds;
        final List<Size> sizes;

        Ad(int id, int rgb, long skipSeconds) {
            this.id = id;
            this.rgb = rgb;
            this.background = String.format("%06X", rgb);
            this.skipSeconds = skipSeconds;
            List<Size> s = new ArrayList<>();
            s.add(new Size("p", 360, 640));
            s.add(new Size("p", 720, 1280));
            s.add(new Size("l", 640, 360));
            s.add(new Size("l", 1280, 720));
            this.sizes = Collections.unmodifiableList(s);
        }

        /** Sizes of the wanted orientation first, then the others. */
        List<Size> sizes(boolean portrait) {
            List<Size> out = new ArrayList<>();
            String want = portrait ? "p" : "l";
            for (Size s : sizes) {
                if (s.orientation.equals(want)) {
                    out.add(s);
                }
            }
            for (Size s : sizes) {
                if (!s.orientation.equals(want)) {
                    out.add(s);
                }
            }
            return out;
        }

        Size size(String orientation, int width, int height) {
            for (Size s : sizes) {
                if (s.orientation.equals(orientation) && s.width == width && s.height == height) {
                    return s;
                }
            }
            return null;
        }
    }

    static final List<Ad> ADS;

    static {
        List<Ad> ads = new ArrayList<>();
        ads.add(new Ad(1, 0x1E88E5, 5));
        ads.add(new Ad(2, 0x43A047, 5));
        ads.add(new Ad(3, 0xFB8C00, 8));
        ADS = Collections.unmodifiableList(ads);
    }

    static Ad byId(int id) {
        for (Ad a : ADS) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private HouseAds() {
    }
}
