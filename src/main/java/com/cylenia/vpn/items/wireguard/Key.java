/*
 * Holds a raw key as bytes and converts it to and from a 44-character base64 form. fromBase64
 * checks the length and the trailing '=', decodes ten full four-character groups into 30 bytes,
 * then decodes the last three characters into 2 more. toBase64 mirrors this by encoding ten
 * three-byte groups and a final two-byte group. Decoding gathers every error into one flag checked
 * at the end.
 */
package com.cylenia.vpn.items.wireguard;

import com.wireguard.util.NonNullForAll;

import java.security.MessageDigest;
import java.util.Arrays;

@NonNullForAll
public final class Key  {
    public final byte[] bytes;

    public Key(final byte[] key) {
        bytes = Arrays.copyOf(key, key.length);
    }

    // Decodes four base64 characters into 24 bits without branches; an invalid character sets the sign bit.
    public static int decodeBase64Group(final char[] src, final int srcOff) {
        int ret = 0;
        for (int i = 0; i < 4; ++i) {
            final char c = src[i + srcOff];
            // Each term is non-zero only inside one character range, because (lo-1-c)&(c-(hi+1))
            // is negative exactly when c lies in it. The terms add value plus one, so after the
            // final -1 'A' gives 0, 'a' gives 26, and any character outside all ranges gives -1.
            final int decBase64Char = (((('A' - 1 - c) & (c - ('Z' + 1))) >>> 8) & (c - 64))
                    + (((('a' - 1 - c) & (c - ('z' + 1))) >>> 8) & (c - 70))
                    + (((('0' - 1 - c) & (c - ('9' + 1))) >>> 8) & (c + 5))
                    + (((('+' - 1 - c) & (c - ('+' + 1))) >>> 8) & 63)
                    + (((('/' - 1 - c) & (c - ('/' + 1))) >>> 8) & 64)
                    - 1;
            // A -1 sets the sign bit of ret whatever its shift, which is how callers detect a bad
            // character.
            ret |= decBase64Char << (18 - 6 * i);
        }
        return ret;
    }

    // Encodes three bytes into four base64 characters without branches.
    @SuppressWarnings("NumericOverflow")
    public static void encodeBase64Group(final int srcOff, final int dstOff, final byte[] src, final char[] dst) {
        final byte[] val = new byte[4];
        val[0] = (byte) ((src[srcOff] >>> 2) & 63);
        val[1] = (byte) ((src[srcOff] << 4 | (src[srcOff + 1] & 0xff) >>> 4) & 63);
        val[2] = (byte) ((src[srcOff + 1] << 2 | (src[srcOff + 2] & 0xff) >>> 6) & 63);
        val[3] = (byte) ((src[srcOff + 2]) & 63);
        for (int i = 0; i < 4; i++) {
            // Starts from 'A' plus the value and adds a correction once the value passes each
            // range end: 26 gets +6 to reach 'a', 52 a further -75 to reach '0', 62 a further -15
            // to reach '+', and 63 a further +3 to reach '/'.
            dst[i + dstOff] = (char) (val[i] + 'A' +
                    (((25 - val[i]) >>> 8) & 6) -
                    (((51 - val[i]) >>> 8) & 75) -
                    (((61 - val[i]) >>> 8) & 15) +
                    (((62 - val[i]) >>> 8) & 3));
        }
    }

    public static Key fromBase64(final String base64) throws KeyFormatException {
        final char[] input = base64.toCharArray();
        if (input.length != Format.BASE64.length || input[43] != '=')
            throw new KeyFormatException();
        final byte[] key = new byte[32];
        int valid = 0, i;
        for (i = 0; i < 10; ++i) {
            final int val = decodeBase64Group(input, 4 * i);
            valid |= val >>> 31;
            key[3 * i] = (byte) ((val >>> 16) & 0xff);
            key[3 * i + 1] = (byte) ((val >>> 8) & 0xff);
            key[3 * i + 2] = (byte) (val & 0xff);
        }
        // The final group holds only two bytes, so a padding 'A' takes the place of the '=' to
        // keep the group at four characters.
        final char[] endSegment = new char[]{input[4 * i], input[4 * i + 1], input[4 * i + 2], 'A'};
        final int val = decodeBase64Group(endSegment, 0);
        key[3 * i] = (byte) ((val >>> 16) & 0xff);
        key[3 * i + 1] = (byte) ((val >>> 8) & 0xff);
        // A non-zero low byte means the second-to-last character carried bits beyond the key, so
        // non-canonical encodings are rejected too.
        valid |= val & 0xff;
        valid |= val >>> 31;
        if (valid != 0)
            throw new KeyFormatException();
        return new Key(key);
    }

    public enum Format {
        BASE64(44), BINARY(32), HEX(64),
        ;

        public final int length;

        Format(final int length) {
            this.length = length;
        }
    }


    public final boolean equals(final Object object) {
        if (object == this)
            return true;
        if (object == null || object.getClass() != Key.class)
            return false;
        final Key other = (Key) object;
        return MessageDigest.isEqual(bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (int i = 0; i < bytes.length / 4; ++i) {
            hash ^=
                    (bytes[4 * i] >> 0) +
                            (bytes[4 * i + 1] >> 8) +
                            (bytes[4 * i + 2] >> 16) +
                            (bytes[4 * i + 3] >> 24);
        }
        return hash;
    }

    @SuppressWarnings("NumericOverflow")

    public final String toBase64() {
        final char[] base64 = new char[44];
        int i;
        for (i = 0; i < bytes.length / 3; ++i)
            encodeBase64Group(3 * i, 4 * i, bytes, base64);
        // Encodes the last two bytes with a zero pad, then overwrites the fourth character with
        // '='. This layout assumes a 32-byte key.
        final byte[] endSegment = new byte[]{bytes[3 * i], bytes[3 * i + 1], 0};
        encodeBase64Group(0, 4 * i, endSegment, base64);
        base64[43] = '=';
        return new String(base64);
    }
}
