package com.miravia.aiasst.data;

import aa.n_2;

import fa.t_2;

import java.io.EOFException;
import java.util.Iterator;
import java.util.List;

import ra.Buffer;

import t9.Intrinsics;

public final class LimitHttpLoggingInterceptorKt {
    /**
     * Samples at most the first 64 bytes, copied so the source buffer is left unread, and checks
     * up to 16 code points; any control character other than whitespace means binary. A sample cut
     * mid-character ends in EOFException and counts as not UTF-8.
     */
    public static final boolean isProbablyUtf8(Buffer buffer) {
        Intrinsics.f(buffer, "<this>");
        try {
            Buffer buffer2 = new Buffer();
            buffer.w(0L, buffer.b > 64 ? 64L : buffer.b, buffer2);
            int i = 0;
            while (i < 16) {
                // An exhausted sample before 16 code points, including an empty buffer, counts as
                // text.
                if (buffer2.C()) {
                    return true;
                }
                int codePoint = buffer2.W();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
                i++;
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    /**
     * True when any entry of types matches contentType.a; an empty list always gives false.
     */
    public static final boolean verificationType(t_2 contentType, List<String> types) {
        Object obj;
        Intrinsics.f(contentType, "<this>");
        Intrinsics.f(types, "types");
        Iterator<String> it = types.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (n_2.r0(contentType.a, (String) obj)) {
                break;
            }
        }
        return obj != null;
    }
}
