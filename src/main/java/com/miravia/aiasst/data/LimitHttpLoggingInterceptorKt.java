/*
 * Two helpers for HTTP logging: one guesses whether a body buffer holds text by sampling its
 * start, and the other tests a media type against a list of substrings.
 */
package com.miravia.aiasst.data;

import kotlin.text.StringsKt;

import okhttp3.MediaType;

import java.io.EOFException;
import java.util.Iterator;
import java.util.List;

import okio.Buffer;

import kotlin.jvm.internal.Intrinsics;

public final class LimitHttpLoggingInterceptorKt {
    public static final boolean isProbablyUtf8(Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        try {
            Buffer sample = new Buffer();
            // Copies at most the first 64 bytes into a separate buffer, so the caller's buffer
            // keeps its data.
            buffer.copyTo(sample, 0L, buffer.size() > 64 ? 64L : buffer.size());
            int i = 0;
            // Checks at most 16 code points; a sample that runs out first, including an empty
            // buffer, counts as text.
            while (i < 16) {
                if (sample.exhausted()) {
                    return true;
                }
                int codePoint = sample.readUtf8CodePoint();
                // A control character such as NUL rejects the body, while tab, newline and
                // carriage return pass as whitespace.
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
     * True when any entry of types matches contentType.toString(); an empty list always gives false.
     */
    public static final boolean verificationType(MediaType contentType, List<String> types) {
        String match;
        Intrinsics.checkNotNullParameter(contentType, "<this>");
        Intrinsics.checkNotNullParameter(types, "types");
        Iterator<String> it = types.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            // Case-sensitive substring test, e.g. "application/json; charset=utf-8" matches
            // "json".
            if (StringsKt.contains(contentType.toString(), match, false)) {
                break;
            }
        }
        return match != null;
    }
}
