/*
 * Declares static native methods that each return a byte array; their bodies come from a native
 * library bound through JNI.
 */
package com.cmcm.support.jni;

/**
 * Entry points implemented in native code.
 */
public class NativeBridge {

    /**
     * Calling any of these before a native library supplies its implementation throws
     * UnsatisfiedLinkError.
     */
    public native static byte[] a(String pathA, String pathB, String pathC,
                                  String extra, int version, String seed);

    public native static byte[] b1(String nameHint);

    public native static byte[] b2(int algo, int sec, String pathA, String pathB);

    public native static byte[] b3(int algo, int sec, String pathA, String pathB);

    public native static byte[] b4(String pathA, String pathB, String pathC,
                                   String extra, String seed, int version);

    public native static byte[] c(String nameA, String nameB, String nameC);

    public native static byte[] c1(byte[] inData, int inLen, byte[] keyData, int keyLen);

    public native static byte[] c2(byte[] inData, int inLen, byte[] keyData,
                                   int keyLen, int[] outSizes);

    public native static byte[] d(byte[] a, int aLen, int bLen, int cLen);
}
