package com.cmcm.support;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Files of the client: the cache directories "<filesDir>/<cacheName>/<id>" (one file per row,
 * named "<createTime>_<seq>.ich"), the copied assets and the table format.
 */
class KSupportUtil {
    static final String CACHE_FILE_SUFFIX = ".ich";

    public static File getFilesDir(Context context) {
        // Every cache directory and copied file lives under the app's internal files directory.
        return context.getFilesDir();
    }

    private static File cacheDir(Context context, int id, String cacheName) {
        return new File(new File(getFilesDir(context), cacheName), String.valueOf(id));
    }

    /** The cache directory, or null while it does not exist. */
    public static File getExisted_CACHE_DIR(Context context, int id, String cacheName) {
        File dir = cacheDir(context, id, cacheName);
        // Also null when a plain file sits at that path.
        return dir.isDirectory() ? dir : null;
    }

    /** The cache directory, created when missing; null if it cannot be made. */
    public static File getCACHE_DIR(Context context, int id, String cacheName) {
        File dir = cacheDir(context, id, cacheName);
        // mkdirs also creates the "<cacheName>" level above the id directory.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static int getIchCount_CACHE_DIR(Context context, int id, String cacheName) {
        File dir = getExisted_CACHE_DIR(context, id, cacheName);
        if (dir == null) {
            return 0;
        }
        String[] names = dir.list();
        // Counts every entry in the directory, not only ".ich" files; 0 when the listing fails.
        return names == null ? 0 : names.length;
    }

    /** Copies an asset over dst (an app update may ship a new one). */
    public static boolean copyAsset(Context context, String assetName, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetName);
            File parent = dst.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                // The result is not checked; a parent that could not be made surfaces as the
                // FileOutputStream below throwing.
                parent.mkdirs();
            }
            // Truncates an existing dst, so a shorter asset leaves no old bytes behind.
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static String readText(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sized once from the length at open; bytes appended later are not read.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            // read may return fewer bytes than asked, so off advances until the buffer is full or
            // the stream ends.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            // Decodes only the bytes actually read, so a file that shrank gives no trailing zeros.
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** Writes atomically: a temp file next to the directory, renamed into it. */
    public static boolean writeText(File dir, String name, String text) {
        // The temp file sits outside dir, so a listing of dir, as getIchCount_CACHE_DIR does,
        // never counts a half-written row.
        File tmp = new File(dir.getParentFile(), name + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            // Closed before the rename, so the renamed file holds every byte written.
            out.close();
            out = null;
            return tmp.renameTo(new File(dir, name));
        } catch (IOException e) {
            // A failed write leaves no temp file behind.
            tmp.delete();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Reads a table format file: one table a line, "table field field ...", '#' starts a comment.
     * Returns table -> fields; empty when the file is missing.
     */
    public static Map<String, Set<String>> readFormat(File file) {
        Map<String, Set<String>> tables = new HashMap<String, Set<String>>();
        String text = readText(file);
        if (text == null) {
            return tables;
        }
        BufferedReader reader = new BufferedReader(new java.io.StringReader(text));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                // Whitespace runs separate the tokens; a line holding only a table name gives an
                // empty field set.
                String[] parts = line.split("\\s+");
                Set<String> fields = new LinkedHashSet<String>();
                for (int i = 1; i < parts.length; i++) {
                    fields.add(parts[i]);
                }
                // A table named on two lines keeps only the later line.
                tables.put(parts[0], fields);
            }
        } catch (IOException e) {
            // StringReader does not throw.
        }
        return tables;
    }

    /** Whether every field of the row "k=v&k=v" is one of the table's fields. */
    public static boolean rowMatches(Set<String> fields, String row) {
        if (fields == null || row == null) {
            return false;
        }
        for (String pair : row.split("&")) {
            // Empty pairs, as in "a=1&&b=2", are skipped, so an empty row matches any table.
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without '=' is checked as a bare key.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!fields.contains(key)) {
                return false;
            }
        }
        return true;
    }

    static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    static Map<String, String> readProperties(File file) {
        Map<String, String> values = new HashMap<String, String>();
        String text = readText(file);
        if (text == null) {
            // Null rather than an empty map, so load can tell a missing file from one without
            // keys.
            return null;
        }
        // Accepts both "\n" and "\r\n" line ends.
        for (String line : text.split("\\r?\\n")) {
            line = line.trim();
            int eq = line.indexOf('=');
            // Skips lines without '=' and lines with an empty key.
            if (line.startsWith("#") || eq <= 0) {
                continue;
            }
            // Splits at the first '=', so "a=b=c" stores "b=c" under "a"; a repeated key keeps its
            // last value.
            values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        return values;
    }

}
