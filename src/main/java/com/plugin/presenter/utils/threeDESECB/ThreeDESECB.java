/*
 * Encrypts and decrypts UTF-8 text with Triple DES in ECB mode with PKCS5 padding. Ciphertext is
 * carried as Base64 without line breaks in both directions. Each call builds a fresh Cipher from
 * the key text, so no cipher state is shared between calls.
 */
package com.plugin.presenter.utils.threeDESECB;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import android.util.Base64;

/**
 * 3DES ECB 加解密（密文为Base64）
 */
public class ThreeDESECB {

    public static String encryptThreeDESECB(String data, String key) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptThreeDESECB(String data, String key) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
        // The decoded bytes must be a whole number of 8-byte blocks with valid padding, and the
        // key must match; otherwise doFinal throws.
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // The key's UTF-8 bytes must number at least 24. DESedeKeySpec uses the first 24 and
        // throws InvalidKeyException if there are fewer.
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        return cipher;
    }
}
