package com.cylenia.vpn.utils;

import android.content.Context;

import com.cylenia.vpn.AppClass;

public class RQControll {
    public static native byte[] genparams(Context context, int type, long value);

    public static String requestKey(long value) {
        byte[] params = controlData(0, value);

        return Statics.encode(params);
    }

    /**
     * If the native library fails to load or the native call throws, this returns an empty array
     * and sets AppClass.nativeLibFailed. requestKey uses type 0.
     */
    public static byte[] controlData(int type, long value) {
        byte[] params;

        try {
            params = genparams(AppClass.instance, type, value);
        } catch (UnsatisfiedLinkError | Exception err) {
            params = new byte[0];
            AppClass.nativeLibFailed = true;
            AppLogger.logException(err);
        }

        return params;
    }
}
