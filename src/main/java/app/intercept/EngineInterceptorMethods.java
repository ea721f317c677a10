package app.intercept;

import coil.ComponentRegistry;
import coil.EventListener;
import coil.fetch.SourceResult;
import coil.intercept.EngineInterceptor;
import coil.request.ImageRequest;
import coil.request.Options;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;

/**
 * The frames copied from Coil's EngineInterceptor resume its private suspend steps decode and
 * execute; Coil reaches them only through synthetic accessors, so they are called here by
 * reflection on the real class.
 */
final class EngineInterceptorMethods {

    private EngineInterceptorMethods() {
    }

    static Object decode(EngineInterceptor owner, SourceResult fetchResult, ComponentRegistry components,
                         ImageRequest request, Object mappedData, Options options, EventListener eventListener,
                         Continuation<?> continuation) {
        return call(owner, "decode", new Class<?>[]{SourceResult.class, ComponentRegistry.class, ImageRequest.class,
                        Object.class, Options.class, EventListener.class, Continuation.class},
                fetchResult, components, request, mappedData, options, eventListener, continuation);
    }

    static Object execute(EngineInterceptor owner, ImageRequest request, Object mappedData, Options options,
                          EventListener eventListener, Continuation<?> continuation) {
        return call(owner, "execute", new Class<?>[]{ImageRequest.class, Object.class, Options.class,
                        EventListener.class, Continuation.class},
                request, mappedData, options, eventListener, continuation);
    }

    private static Object call(EngineInterceptor owner, String name, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod finds private methods declared on EngineInterceptor itself only.
            // The types must match exactly, with the Continuation last, as Kotlin compiles suspend
            // functions.
            Method method = EngineInterceptor.class.getDeclaredMethod(name, types);
            // Needed because both methods are private; without it invoke throws
            // IllegalAccessException.
            method.setAccessible(true);
            // May return the coroutine-suspended marker; it goes back unchanged so the calling
            // frame suspends as it would on a direct call.
            return method.invoke(owner, args);
        } catch (InvocationTargetException e) {
            // The method's own exception is rethrown unwrapped, so callers see the type a direct
            // call would throw. Checked causes are wrapped, because call declares none.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // No such method or no access, e.g. when the parameter types no longer match: reported
            // as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
