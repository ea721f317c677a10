/*
 * Null-safe equality, and a varargs hash that delegates to Arrays.hashCode.
 */
package com.cmcm.support.util;

import java.util.Arrays;

public class Objects {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
