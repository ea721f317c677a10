/*
 * Looks up an identifier provider class by name once, at class load. It keeps the class, an
 * instance and its getOAID method in static fields, and each field stays null if its step is not
 * reached.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 获取 OAID 工具类
 */
public final class IdentifierProvider {

    public static final Class<?> idProviderClass;
    public static final Object idProviderInstance;
    public static final Method getOaidMethod;

    static {
        Class<?> clazz = null;
        Object instance = null;

        Method oaidMethod = null;
        try {

            clazz = Class.forName("com.android.id.impl.IdProviderImpl");
            instance = clazz.newInstance();

            // udid
            clazz.getMethod("getUDID", Context.class);
            // oaid
            oaidMethod = clazz.getMethod("getOAID", Context.class);
            // vaid
            clazz.getMethod("getVAID", Context.class);
            // aaid
            clazz.getMethod("getAAID", Context.class);

        } catch (Exception exception) {
            // Any failure is logged and ends the lookup. getUDID is looked up before getOAID, so
            // if getUDID is missing, getOaidMethod stays null. A missing getVAID or getAAID comes
            // after, so getOaidMethod is kept.
            Log.e("IdentifierManager", "reflect exception!", exception);
        }

        idProviderClass = clazz;
        idProviderInstance = instance;
        getOaidMethod = oaidMethod;
    }

}
