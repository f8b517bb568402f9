package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONObject;

public final class SettingsReader extends BaseSettings {
    public static int opIndex = 1;
    public static int opCount;
    /**
     * Source bytes for stringDecryptor, read at absolute indices derived from its i2 argument.
     */
    public static final byte[] keyBytes = {};

    public SettingsReader(ConfigReader configReader) {
        // The reader is handed to init before any read method reaches it through getReader().
        init(configReader);
    }

    /**
     * b is the XOR key, i + 1060203031 is the first character, i2 - 293006874 is the byte index
     * the run starts from, i3 + 76 is the character count, and s is added to each byte before the
     * XOR.
     */
    public static String stringDecryptor(byte b, int i, int i2, int i3, short s) {
        String result;
        // Decode a settings key from the key bytes, walking them backwards
        synchronized (DecodeState4.lock) {
            StringBuilder sb2 = new StringBuilder();
            int count = i3 + 76;
            int extra = 0;
            // A computed count of -1 means the length is stored in keyBytes at the start index;
            // extra then moves reading past that length byte.
            if (count == -1) {
                extra = 1;
            }
            if (extra != 0) {
                count = (byte) (keyBytes[i2 - 293006874] + 76);
            }
            if (count > 0) {
                int start;
                try {
                    // start is the last byte of the run. For example, index term 0 and count 3
                    // give start 1, so bytes 1 and 0 supply characters 2 and 3.
                    start = (i2 + count + -2 + -293006874) + extra;
                } catch (Throwable th) {
                    throw new IllegalMonitorStateException();
                }
                DecodeState4.pos = start;
                DecodeState4.key = b;
                sb2.append(DecodeState4.cur = (char) (i + 1060203031));
                DecodeState4.prev = DecodeState4.cur;
                DecodeState4.counter = 1;
                // Walks down one byte per character after the first, adding each XORed byte to the
                // previous character.
                while (DecodeState4.counter < count) {
                    byte keyByte = keyBytes[DecodeState4.pos--];
                    sb2.append(DecodeState4.cur = (char) (DecodeState4.prev + ((byte) (keyByte + s) ^ DecodeState4.key)));
                    DecodeState4.prev = DecodeState4.cur;
                    DecodeState4.counter++;
                }
            }
            result = sb2.toString();
        }
        return result;
    }

    public final List<String> collectList() {
        int i = opIndex + 119;
        opCount = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            getReader().load();
            throw null;
        }
        // Returns the reader's load() list as is, with no copy.
        List load = getReader().load();
        int i1 = opIndex + 69;
        opCount = i1 % 128;
        if ((i1 % 2 != 0 ? 23 : 82) != 23) {
            return load;
        }
        int i2 = 82 / 0;
        return load;
    }

    public final int getCount() {
        int i = opIndex + 57;
        opCount = i % 128;
        int count;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            // Passes on the reader's count() unchanged.
            count = getReader().count();
        } else {
            count = getReader().count();
            int i1 = 16 / 0;
        }
        int i1 = opCount + 15;
        opIndex = i1 % 128;
        int i2 = i1 % 2;
        return count;
    }

    public final boolean readFlag() {
        int i = opIndex + 113;
        opCount = i % 128;
        int i1 = i % 2;
        JSONObject json = getJson();
        // getPackedPositionType(0L) is 0, so i2 and i3 are fixed and this key's bytes start 4
        // bytes into keyBytes.
        int i2 = -1060202928 - ExpandableListView.getPackedPositionType(0L);
        short s = (short) (ViewConfiguration.getTapTimeout() >> 16);
        int i3 = ExpandableListView.getPackedPositionType(0L) + 293006878;
        byte b = (byte) (TextUtils.indexOf("", "", 0, 0) - 37);
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive, so the count argument is -77, which stringDecryptor turns into
        // -1 and then reads the length from keyBytes. optBoolean falls back to true when the key
        // is missing or can't be read as a boolean.
        boolean optBoolean = json.optBoolean(stringDecryptor(b, i2, i3, -76 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                s).intern(), true);
        int i4 = opCount + 105;
        opIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
            return optBoolean;
        }
        int i5 = 90 / 0;
        return optBoolean;
    }

    public final int readInt() {
        int i = opIndex + 101;
        opCount = i % 128;
        int i1 = i % 2;
        ConfigReader configReader = getReader();
        int i2 = ConfigReader.indexB + 121;
        ConfigReader.indexA = i2 % 128;
        int i3 = i2 % 2;
        // Reads the config JSON directly. Thread priorities -20..19 make the second argument 4,
        // and optInt gives 2 when the key is missing or not numeric.
        int int1 = configReader.config.optInt(ConfigReader.decodeKey(new int[]{-1444501971, 877475570},
                4 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), 2);
        int i4 = ConfigReader.indexA + 87;
        ConfigReader.indexB = i4 % 128;
        int i5 = i4 % 2;
        int i6 = opCount + 29;
        opIndex = i6 % 128;
        if ((i6 % 2 == 0 ? 63 : 53) == 63) {
            throw null;
        }
        return int1;
    }

    public final List<String> readStringList() {
        int i = opIndex + 63;
        opCount = i % 128;
        int i1 = i % 2;
        ConfigReader configReader = getReader();
        int i2 = ConfigReader.indexA + 29;
        ConfigReader.indexB = i2 % 128;
        JSONObject config;
        char c1;
        int i3;
        int i4;
        // Both branches read configReader.config; only the values passed to buildKey differ.
        if ((i2 % 2 == 0 ? 9 : 75) != 9) {
            config = configReader.config;
            c1 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            i3 = 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            i4 = 59 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        } else {
            config = configReader.config;
            c1 = (char) (ViewConfiguration.getKeyRepeatDelay() << 81);
            i3 = 4 << (ViewConfiguration.getKeyRepeatTimeout() << 56);
            float length = PointF.length(2.0F, 2.0F);
            i4 = 116 << (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        }
        // The reader's defaults go along with the config and the built key.
        List<String> readStringList = JsonUtils.getStringList(config, ConfigReader.buildKey(c1, i3, i4).intern(), configReader.defaults);
        int i5 = opIndex + 49;
        opCount = i5 % 128;
        int i6 = i5 % 2;
        return readStringList;
    }

    public final boolean readEnabled() {
        int i = opIndex + 69;
        opCount = i % 128;
        int i1 = i % 2;
        JSONObject json = getJson();
        int offsetBefore = -1060202928 - TextUtils.getOffsetBefore("", 0);
        short size = (short) View.MeasureSpec.getSize(0);
        // resolveSizeAndState(0, 0, 0) is 0, so this key's bytes start at index 0 of keyBytes.
        int i2 = 293006874 - View.resolveSizeAndState(0, 0, 0);
        // For thread priorities -20..19 the count argument is -77, so, as in readFlag, the length
        // comes from keyBytes. The default true applies when the key is missing or unreadable.
        boolean optBoolean = json.optBoolean(stringDecryptor((byte) TextUtils.indexOf("", ""), offsetBefore, i2,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 77, size).intern(), true);
        int i4 = opIndex + 65;
        opCount = i4 % 128;
        if ((i4 % 2 != 0 ? 23 : 35) == 23) {
            throw null;
        }
        return optBoolean;
    }
}
