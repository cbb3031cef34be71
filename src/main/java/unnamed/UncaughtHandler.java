/*
 * Coroutine exception handler that, below API 28, passes each exception to the thread's
 * uncaught-exception pre-handler, found by reflection. On API 28 and later it does nothing. The
 * lookup result, a Method or null, is cached in _preHandler after the first call, so later calls
 * skip getDeclaredMethod.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtHandler extends BaseHandler implements ThrowableHandler {
    // Holds itself until the pre-handler lookup has run, then the found Method or null
    private volatile Object _preHandler = this;

    public UncaughtHandler() {
        super(DeviceHelper.MIN_INTRINSIC);
    }

    @Override
    public final void handleException(CoroutineContext errorContext, Throwable th) throws IllegalAccessException, InvocationTargetException {
        // On API 28 and above the exception is not passed on here.
        if (Build.VERSION.SDK_INT < 28) {
            Object obj = _preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            // The field no longer holds this object, so the cached lookup result is used, even
            // when it is null.
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    // Null parameter types select the overload that takes no arguments.
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // Only a public static method is kept, since it is invoked below with a null
                    // receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable e1) {
                    method = null;
                }
                _preHandler = method;
            }
            Object invoke;
            if (method != null) {
                // Invoking can throw IllegalAccessException or InvocationTargetException, which
                // this method declares.
                invoke = method.invoke(null, null);
            } else {
                invoke = null;
            }
            // A null result or one of another type leaves handler null, and nothing is forwarded.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (handler != null) {
                // The pre-handler receives the thread running this handler.
                handler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
