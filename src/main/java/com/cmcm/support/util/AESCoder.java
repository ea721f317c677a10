package com.cmcm.support.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES through javax.crypto with the given transformation (e.g. "AES/CBC/PKCS5Padding").
 */
public class AESCoder {

    public static byte[] encrypt(byte[] aData, byte[] aKey, byte[] aIv, String aTransformation) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, aData, aKey, aIv, aTransformation);
    }

    public static byte[] decrypt(byte[] aData, byte[] aKey, byte[] aIv, String aTransformation) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, aData, aKey, aIv, aTransformation);
    }

    private static byte[] doFinal(int aMode, byte[] aData, byte[] aKey, byte[] aIv, String aTransformation) throws Exception {
        // A new Cipher is made on each call, so calls on different threads share no cipher state.
        Cipher cipher = Cipher.getInstance(aTransformation);
        // An IV is always passed, so the transformation must accept one (for example CBC); the key
        // must be 16, 24 or 32 bytes, or init throws.
        cipher.init(aMode, new SecretKeySpec(aKey, "AES"), new IvParameterSpec(aIv));
        return cipher.doFinal(aData);
    }
}
