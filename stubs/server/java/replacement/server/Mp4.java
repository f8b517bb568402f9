/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes a small solid-colour H.264 video in an MP4 file, without an encoder: one IDR frame of
 * I_PCM macroblocks (raw samples), then frames whose macroblocks are all skipped, one per second.
 */
final class Mp4 {
    private Mp4() {
    }

    static byte[] solid(int width, int height, int rgb, int seconds) {
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        int y = (int) Math.round(0.257 * r + 0.504 * g + 0.098 * b + 16);
        int u = (int) Math.round(-0.148 * r - 0.291 * g + 0.439 * b + 128);
        int v = (int) Math.round(0.439 * r - 0.368 * g - 0.071 * b + 128);
        int mbW = (width + 15) / 16, mbH = (height + 15) / 16;

        Bits sps = new Bits();
        sps.u(8, 66).u(8, 0xC0).u(8, 31).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(mbW - 1).ue(mbH - 1).u(1, 1).u(1, 1);
        boolean crop = mbW * 16 != width || mbH * 16 != height;
        sps.u(1, crop ? 1 : 0);
        if (crop) {
            sps.ue(0).ue((mbW * 16 - width) / 2).ue(0).ue((mbH * 16 - height) / 2);
        }
        sps.u(1, 0);
        byte[] spsNal = nal(0x67, sps.trailing());
        Bits pps = new Bits();
        pps.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0);
        byte[] ppsNal = nal(0x68, pps.trailing());

        byte[][] frames = new byte[Math.max(seconds, 1)][];
        Bits idr = new Bits();
        idr.ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0).ue(1);
        for (int mb = 0; mb < mbW * mbH; mb++) {
            idr.ue(25).align();
            for (int i = 0; i < 256; i++) {
                idr.u(8, y);
            }
            for (int i = 0; i < 64; i++) {
                idr.u(8, u);
            }
            for (int i = 0; i < 64; i++) {
                idr.u(8, v);
            }
        }
        frames[0] = nal(0x65, idr.trailing());
        for (int f = 1; f < frames.length; f++) {
            Bits p = new Bits();
            p.ue(0).ue(5).ue(0).u(4, f % 16).u(1, 0).u(1, 0).u(1, 0).se(0).ue(1).ue(mbW * mbH);
            frames[f] = nal(0x41, p.trailing());
        }

        byte[] avcC = cat(new byte[]{1, 66, (byte) 0xC0, 31, (byte) 0xFF, (byte) 0xE1}, u16(spsNal.length), spsNal,
                new byte[]{1}, u16(ppsNal.length), ppsNal);
        byte[] avc1 = cat(new byte[6], u16(1), new byte[16], u16(width), u16(height), u32(0x00480000), u32(0x00480000),
                u32(0), u16(1), new byte[32], u16(0x18), u16(0xFFFF), box("avcC", avcC));
        byte[] sizes = new byte[0];
        for (byte[] frame : frames) {
            sizes = cat(sizes, u32(frame.length + 4));
        }
        int durationMs = frames.length * 1000;
        byte[] matrix = cat(u32(0x00010000), u32(0), u32(0), u32(0), u32(0x00010000), u32(0), u32(0), u32(0), u32(0x40000000));
        byte[] ftyp = box("ftyp", cat(ascii("isom"), u32(512), ascii("isomiso2avc1mp41")));
        byte[] moov = null;
        int chunkOffset = 0;
        for (int pass = 0; pass < 2; pass++) {
            byte[] stbl = box("stbl", cat(
                    box("stsd", cat(u32(0), u32(1), box("avc1", avc1))),
                    box("stts", cat(u32(0), u32(1), u32(frames.length), u32(1000))),
                    box("stss", cat(u32(0), u32(1), u32(1))),
                    box("stsc", cat(u32(0), u32(1), u32(1), u32(frames.length), u32(1))),
                    box("stsz", cat(u32(0), u32(0), u32(frames.length), sizes)),
                    box("stco", cat(u32(0), u32(1), u32(chunkOffset)))));
            byte[] minf = box("minf", cat(box("vmhd", cat(u32(1), new byte[8])),
                    box("dinf", box("dref", cat(u32(0), u32(1), box("url ", u32(1))))), stbl));
            byte[] mdia = box("mdia", cat(
                    box("mdhd", cat(u32(0), u32(0), u32(0), u32(1000), u32(durationMs), u16(0x55C4), u16(0))),
                    box("hdlr", cat(u32(0), u32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"))), minf));
            byte[] tkhd = box("tkhd", cat(u32(3), u32(0), u32(0), u32(1), u32(0), u32(durationMs), new byte[8],
                    u32(0), u32(0), matrix, u32(width << 16), u32(height << 16)));
            moov = box("moov", cat(
                    box("mvhd", cat(u32(0), u32(0), u32(0), u32(1000), u32(durationMs), u32(0x00010000), u16(0x0100),
                            new byte[10], matrix, new byte[24], u32(2))),
                    box("trak", cat(tkhd, mdia))));
            chunkOffset = ftyp.length + moov.length + 8;
        }
        byte[] samples = new byte[0];
        for (byte[] frame : frames) {
            samples = cat(samples, u32(frame.length), frame);
        }
        return cat(ftyp, moov, box("mdat", samples));
    }

    /** A NAL unit with its header byte, start-code emulation prevented. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte x : rbsp) {
            if (zeros == 2 && (x & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(x);
            zeros = x == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] box(String type, byte[] body) {
        return cat(u32(body.length + 8), ascii(type), body);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] u16(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    private static byte[] u32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /** An RBSP bit writer: fixed-width and Exp-Golomb fields. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int coded = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(coded);
            return u(length - 1, 0).u(length, coded);
        }

        Bits se(int value) {
            return ue(value > 0 ? 2 * value - 1 : -2 * value);
        }

        Bits align() {
            while (count != 0) {
                u(1, 0);
            }
            return this;
        }

        byte[] trailing() {
            u(1, 1);
            return align().out.toByteArray();
        }
    }
}
