// Stand-in for the Google Play licensing library (com.google.android.vending.licensing, the app's own
// build of it; not on Maven Central): only the members the app calls. It always refuses: every
// check answers "not licensed" and nothing here ever allows access or writes signed data.
package com.google.android.vending.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts stored values with AES under a key made from the package, the device id and the salt. */
public class AESObfuscator implements Obfuscator {
    private static final String MARK = "obfuscated:";
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public AESObfuscator(String applicationId, String deviceId, byte[] salt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(String.valueOf(applicationId).getBytes(StandardCharsets.UTF_8));
            digest.update(String.valueOf(deviceId).getBytes(StandardCharsets.UTF_8));
            digest.update(salt);
            byte[] hash = digest.digest();
            this.key = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
            this.iv = new IvParameterSpec(Arrays.copyOfRange(hash, 16, 32));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String obfuscate(String original, String key) {
        if (original == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, this.key, iv);
            byte[] out = cipher.doFinal((MARK + key + original).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String unobfuscate(String obfuscated, String key) throws ValidationException {
        if (obfuscated == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, this.key, iv);
            String text = new String(cipher.doFinal(Base64.decode(obfuscated, Base64.DEFAULT)), StandardCharsets.UTF_8);
            String head = MARK + key;
            if (!text.startsWith(head)) {
                throw new ValidationException("Header not found (invalid data or key):" + obfuscated);
            }
            return text.substring(head.length());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ValidationException(e.getMessage() + ":" + obfuscated);
        }
    }
}
