/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's native cpp_code algorithm (RQControll.genparams, src/main/cpp/rqcontrol.c) and its
 * encoding (Statics.encode, lowercase hex): SHA-256 over "cylenia-rq-v1" || package name || 0x00 ||
 * type (4 bytes BE) || value (8 bytes BE). Type 0/4 = request key over the request time, 2/3 =
 * control hashes over 0, 1 = reply id of a list section over its request time.
 */
final class ReplyIds {
    static final byte[] KEY = "cylenia-rq-v1".getBytes(StandardCharsets.US_ASCII);

    private ReplyIds() {
    }

    static byte[] genparams(String packageName, int type, long value) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(KEY);
            md.update(packageName.getBytes(StandardCharsets.UTF_8));
            md.update(ByteBuffer.allocate(13).put((byte) 0).putInt(type).putLong(value).array());
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encoded(String packageName, int type, long value) {
        return ServerState.hex(genparams(packageName, type, value));
    }
}
