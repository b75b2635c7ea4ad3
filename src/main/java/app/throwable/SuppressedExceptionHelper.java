/*
 * Attaches a suppressed exception to a cause through reflection, so it takes effect only where
 * Throwable has a public addSuppressed method. A nested holder looks the method up once, when the
 * holder is first initialised, and keeps it or null. addSuppressedSafely invokes the method when
 * it was found and does nothing otherwise. Any failure, including a failed null check, is rethrown
 * unchanged through sneakyThrow. newStrategy hands out a fresh default strategy on each call.
 */
package app.throwable;

import app.strategy.DefaultSuppressionStrategy;
import app.strategy.SuppressionStrategy;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptionHelper {
    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = SuppressedExceptionHelper.SuppressedMethodHolder.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // An error raised inside addSuppressed arrives here wrapped in
                // InvocationTargetException and is rethrown in that form.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Writing throw before the call tells the compiler this path ends, although
            // sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    public SuppressionStrategy newStrategy() {
        return new DefaultSuppressionStrategy();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method found = null;
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");

            int length = throwableMethods.length;

            for (int index = 0; index < length; index++) {
                Method currentMethod = throwableMethods[index];

                boolean v = Intrinsics.areEqual(currentMethod.getName(), "addSuppressed");

                if (v) {
                    // A method counts only if it takes exactly one parameter whose type is
                    // Throwable itself; the first such match ends the search.
                    Class[] parameterTypes = currentMethod.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(
                            parameterTypes, "it.parameterTypes");

                    boolean single;

                    single = parameterTypes.length == 1;

                    Class it = single ? parameterTypes[0] : null;

                    v = Intrinsics.areEqual(it, Throwable.class);
                }

                if (v) {
                    found = currentMethod;

                    break;
                }
            }

            addSuppressedMethod = found;

            // getSuppressed is looked up as well, the result is not kept
            Method[] methods = throwableMethods;
            int count = throwableMethods.length;

            for (int position = 0; position < count &&
                    !Intrinsics.areEqual(methods[position].getName(), "getSuppressed");
                    position++) {}
        }
    }
}
