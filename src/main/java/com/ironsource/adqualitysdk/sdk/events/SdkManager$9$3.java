/*
 * Handles a session whose network needs a newer version of this SDK, once per session id. If the
 * manager's errors map has no entry for the id, it posts a REJECTED result, stores a record with a
 * false flag, looks up the Reporter state for the id and stores its resolved text in the errors
 * map. It then tells the init listener AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK with the
 * session's name, status and version, and files an error report with the same text. decryptLong
 * supplies the record key and message strings.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class SdkManager$9$3 extends SafeTask {

    public final SdkManager$9 parent;

    public SdkManager$9$3(SdkManager$9 parent) {
        this.parent = parent;
    }

    // Decodes an obfuscated string constant.
    public static String decryptLong(int i, String encoded) {
        char[] input = encoded.toCharArray();
        synchronized (DecoderKeys.lock) {
            // prepare builds the working buffer from the constant, the input and i; its first four
            // chars serve as a key prefix, and the returned text starts at position 4.
            char[] output = DecoderKeys.prepare(4279848494519962041L, input, i);
            DecoderKeys.index = 4;
            while (true) {
                int index = DecoderKeys.index;
                if (index >= output.length) {
                    return new String(output, 4, output.length - 4);
                }
                index -= 4;
                DecoderKeys.offset = index;
                int position = DecoderKeys.index;
                // Each char from position 4 on is XORed with one of the first four chars (position
                // % 4) and with (position - 4) times the long constant; position 5 uses output[1]
                // and the constant times 1. The first four chars are never rewritten by the loop.
                output[position] = (char) (int) (output[position] ^ output[position % 4] ^ DecoderKeys.offset * 4279848494519962041L);
                DecoderKeys.index++;
            }
        }
    }

    @Override
    public final void safeRun() {
        SdkManager$9 parent = this.parent;
        HashMap errors = SdkManager.getErrors(parent.adQualitySdk);
        AdSession adSession = parent.adSession;
        // containsKey is true even when the stored value is null, and this task stores a possibly
        // null value below, so a second run for the same id does nothing.
        if (!errors.containsKey(adSession.getId())) {
            SdkManager adQualitySdk = parent.adQualitySdk;
            TaskRunner.post(new Reporter$4(SdkManager.getReporter(adQualitySdk), adSession.getId(), ReportState.Result.REJECTED));
            JSONObject aed = SdkManager.createRecord(adSession);
            // A JSONException from put is ignored, so the record is stored even without the flag.
            try {
                aed.put(decryptLong(Color.argb(0, 0, 0, 0) + 1, "").intern(), false);
            } catch (JSONException e) {
            }
            SdkManager.getRecords(adQualitySdk).put(adSession.getId(), aed);
            Reporter reporter = SdkManager.getReporter(adQualitySdk);
            String id = adSession.getId();
            Map states = reporter.states;
            String resolve = null;
            ReportState reportState;
            // Both a missing states map and a missing entry leave resolve null.
            if (states != null) {
                reportState = (ReportState) states.get(id);
            } else {
                reportState = null;
            }
            if (reportState != null) {
                int i = ReportState.flowCounter + 49;
                ReportState.flowShadow = i % 128;
                // The state resolves its own key into the text that is stored and reported.
                resolve = reportState.resolve(reportState.key);
                int i2 = ReportState.flowCounter + 59;
                ReportState.flowShadow = i2 % 128;
                if (i2 % 2 == 0) {
                    int trap = 39 / 0;
                }
            }
            // Stored even when null, which is what marks the id as handled for the check at the
            // top.
            SdkManager.getErrors(adQualitySdk).put(adSession.getId(), resolve);
            // The listener message joins the session name, status and version with decoded
            // separators between them.
            adQualitySdk.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, new StringBuilder().append(adSession.getName()).append(decryptLong(1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern()).append(adSession.getStatus()).append(decryptLong(-ImageFormat.getBitsPerPixel(0), "").intern()).append(adSession.getVersion()).append(decryptLong(1 - TextUtils.indexOf("", ""), "").intern()).toString());
            // The report carries no Throwable; its message is the resolved text, which may be
            // null.
            ErrorReporter.report(decryptLong(TextUtils.getOffsetBefore("", 0) + 1, "").intern(), resolve, null, true, true, true);
        }
    }
}
