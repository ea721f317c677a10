/*
 * Wraps AESCoder for AES in CBC mode with PKCS5 padding, passing the single keyAndIv array as both
 * key and IV. Each method prints and swallows any exception and returns null instead, so callers
 * must check for null.
 */
package com.cmcm.support.jni;

import com.cmcm.support.util.AESCoder;

public class CryptHandler {


    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

    public static byte[] decrypt(byte[] keyAndIv, byte[] input) {
        byte[] crypted = null;
        try {
            crypted = AESCoder.decrypt(input, keyAndIv,
                    keyAndIv, CIPHER_ALGORITHM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return crypted;
    }

    public static byte[] encrypt(byte[] keyAndIv, byte[] input) {
        byte[] result = null;

        try {
            result = AESCoder.encrypt(input, keyAndIv,
                    keyAndIv, CIPHER_ALGORITHM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
