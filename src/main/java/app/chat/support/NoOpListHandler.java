/*
 * Stateless callback that accepts a list, ignores it and returns Unit; a non-list argument fails
 * the cast, and one shared INSTANCE serves all callers.
 */
package app.chat.support;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpListHandler extends Lambda implements Function1 {
    public static final NoOpListHandler INSTANCE = new NoOpListHandler();

    public NoOpListHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        List items = (List) obj;
        return Unit.INSTANCE;
    }
}
