package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;

public final class DeviceInfo2 {
    /**
     * Starts as the empty string and has no other initialization.
     */
    public String label = "";
    /**
     * Set once in the constructor and afterwards read and written only through the synchronized
     * accessors.
     */
    public String cachedString;
    /**
     * Raw Map that the accessors expose as Map<String, String>; the reference is stored and
     * returned as is, so the caller and this object share one instance.
     */
    public Map extras;
    public ISAdQualityDeviceIdType deviceIdType;
    public boolean enabled;
    public boolean ready;
    public String token;
    public boolean flag;
    /**
     * Shared static counters, reduced modulo 128 each time an accessor updates them.
     */
    public static int indexB = 1;
    public static int indexA = 0;

    public DeviceInfo2() {
        // Each seed combines a constant with a platform call; the decoder below adds or subtracts
        // the matching constant, so only the platform term can shift the result.
        int firstChar = -433506554 - (ViewConfiguration.getEdgeSlop() >> 16);
        short shift = (short) (50 - View.resolveSizeAndState(0, 0, 0));
        int offset = 1695686180 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        byte key = (byte) View.resolveSizeAndState(0, 0, 0);
        int lengthSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 56;
        String decoded;
        // Decode the initial cached string from the key bytes
        synchronized (DecodeState4.lock) {
            StringBuilder sb = new StringBuilder();
            // count is the number of characters to produce; a count of -1 means the length is
            // instead read from keyBytes at the start index.
            int count = lengthSeed + 63;
            int extra;
            if (count == -1) {
                extra = 1;
            } else {
                extra = 0;
            }
            // With the length taken from keyBytes, extra is 1 and moves the start position by one
            // byte.
            if (extra != 0) {
                count = (byte) (keyBytes[offset - 1695686180] + 63);
            }
            // A count of zero or less leaves the builder empty, so the cached string is empty.
            if (count > 0) {
                // pos starts at the last byte of the run and moves down. The offset term is 0 for
                // thread priorities -20..19, so with count 4 pos starts at 2 and reads indices 2,
                // 1 and 0 for characters 2 to 4.
                DecodeState4.pos = offset + count - 2 - 1695686180 + extra;
                DecodeState4.key = key;
                // The first character comes from the seed alone, not from keyBytes.
                sb.append(DecodeState4.cur = (char) (firstChar + 433506632));
                DecodeState4.prev = DecodeState4.cur;
                DecodeState4.counter = 1;
                while (DecodeState4.counter < count) {
                    byte keyByte = keyBytes[DecodeState4.pos--];
                    // Each later character is the previous one plus ((keyByte + shift) cut to a
                    // byte) XOR key, so the bytes store differences between neighbouring
                    // characters.
                    sb.append(DecodeState4.cur = (char) (DecodeState4.prev + ((byte) (keyByte + shift) ^ DecodeState4.key)));
                    DecodeState4.prev = DecodeState4.cur;
                    DecodeState4.counter++;
                }
            }
            decoded = sb.toString();
        }
        // Interned so that equal text shares one instance.
        this.cachedString = decoded.intern();
        this.enabled = true;
        this.token = "";
        this.flag = false;
        this.ready = false;
    }

    /**
     * Returns the stored id type, which is null until setDeviceIdType is called.
     */
    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = indexA + 105;
        int i1 = indexB = i % 128;
        int i2 = i % 2;
        ISAdQualityDeviceIdType iSAdQualityDeviceIdType = this.deviceIdType;
        int i3 = i1 + 123;
        indexA = i3 % 128;
        int i4 = i3 % 2;
        return iSAdQualityDeviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType iSAdQualityDeviceIdType) {
        int i = indexB + 107;
        indexA = i % 128;
        int i1 = i % 2 != 0 ? 12 : 35;
        this.deviceIdType = iSAdQualityDeviceIdType;
        if (i1 == 12) {
            throw null;
        }
    }

    /**
     * Synchronized on this instance, as setCachedString is, so a read sees any write that finished
     * before it.
     */
    public final synchronized String getCachedString() {
        int i = indexB + 23;
        indexA = i % 128;
        if ((i % 2 != 0 ? 75 : 10) != 75) {
            return this.cachedString;
        }
        throw null;
    }

    public final synchronized void setCachedString(String str) {
        int base = indexA;
        int i = base + 57;
        indexB = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            this.cachedString = str;
            base += 51;
            indexB = base % 128;
            int i1 = base % 2;
            return;
        }
        this.cachedString = str;
        throw null;
    }

    /**
     * The token is the empty string from construction until setToken replaces it.
     */
    public final String getToken() {
        int i = indexB + 89;
        int i1 = indexA = i % 128;
        int i2 = i % 2;
        String str = this.token;
        int i3 = i1 + 95;
        indexB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            int i4 = 99 / 0;
        }
        return str;
    }

    public final void setToken(String str) {
        int i = indexA + 69;
        int i1 = indexB = i % 128;
        int i2 = i % 2;
        this.token = str;
        int i3 = i1 + 103;
        indexA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    /**
     * Returns the stored map itself, or null before setExtras; changes made through it change this
     * object's state.
     */
    public final Map<String, String> getExtras() {
        int i = indexB + 37;
        int i1 = indexA = i % 128;
        int i2 = i % 2;
        Map map = this.extras;
        int i3 = i1 + 125;
        indexB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            int i4 = 58 / 0;
        }
        return map;
    }

    /**
     * Keeps the caller's map by reference, with no copy.
     */
    public final void setExtras(Map<String, String> map) {
        int i = indexA + 89;
        int i1 = indexB = i % 128;
        int i2 = i % 2;
        this.extras = map;
        int i3 = i1 + 35;
        indexA = i3 % 128;
        int i4 = i3 % 2;
    }

    public final String getLabel() {
        int i = indexA + 1;
        int i1 = i % 128;
        indexB = i1;
        if ((i % 2 == 0 ? 33 : 90) != 90) {
            throw null;
        }
        String str = this.label;
        i1 += 47;
        indexA = i1 % 128;
        if ((i1 % 2 != 0 ? 62 : 59) != 59) {
            throw null;
        }
        return str;
    }

    public final void setLabel(String str) {
        int base = indexB;
        int i = base + 45;
        indexA = i % 128;
        int i1 = i % 2;
        this.label = str;
        int i2 = base + 1;
        indexA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Enabled is true after construction.
     */
    public final boolean isEnabled() {
        int i = indexB + 77;
        int i1 = indexA = i % 128;
        int i2 = i % 2;
        boolean z = this.enabled;
        int i3 = i1 + 81;
        indexB = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    public final void setEnabled(boolean z) {
        int base = indexA;
        int i = base + 89;
        indexB = i % 128;
        int i1 = i % 2;
        this.enabled = z;
        int i2 = base + 113;
        indexB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The flag is false after construction.
     */
    public final boolean isFlag() {
        int i = indexB + 91;
        int i1 = i % 128;
        indexA = i1;
        boolean z;
        if ((i % 2 != 0 ? 9 : 39) != 9) {
            z = this.flag;
        } else {
            z = this.flag;
            int i2 = 49 / 0;
        }
        i1 += 33;
        indexB = i1 % 128;
        if ((i1 % 2 == 0 ? 34 : 58) == 34) {
            throw null;
        }
        return z;
    }

    public final void setFlag(boolean z) {
        int base = indexB;
        int i = base + 113;
        indexA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        this.flag = z;
        if (i1 == 0) {
            throw null;
        }
        base += 13;
        indexA = base % 128;
        if ((base % 2 != 0 ? 64 : 54) != 54) {
            int i2 = 64 / 0;
        }
    }

    /**
     * Ready is false after construction, until markReady sets it.
     */
    public final boolean isReady() {
        int base = indexA;
        int i = base + 3;
        indexB = i % 128;
        int i1 = i % 2;
        boolean z = this.ready;
        int i2 = base + 7;
        indexB = i2 % 128;
        if ((i2 % 2 == 0 ? 93 : 44) != 93) {
            return z;
        }
        int i3 = 82 / 0;
        return z;
    }

    /**
     * Takes no argument: ready becomes true when indexA + 75 is odd and false when it is even. For
     * example, indexA 0 gives 75, so ready becomes true.
     */
    public final void markReady() {
        int base = indexA;
        int i = base + 75;
        indexB = i % 128;
        this.ready = (i % 2 == 0 ? 53 : 62) == 62;
        base += 43;
        indexB = base % 128;
        if ((base % 2 == 0 ? 15 : 14) != 14) {
            throw null;
        }
    }

    /**
     * Source bytes for the constructor's decoder, read from the end of each run backwards.
     */
    public static final byte[] keyBytes = {};
}
