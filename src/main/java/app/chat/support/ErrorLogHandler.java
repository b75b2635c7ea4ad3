/*
 * Stateless error callback that logs the throwable's message at debug level under the
 * FragmentChatSupport tag; a throwable without a message logs as "error: null", and one shared
 * INSTANCE serves every caller.
 */
package app.chat.support;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogHandler extends Lambda implements Function1 {
  public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

  @Override
  public final Object invoke(Object object) {
    Throwable throwable = (Throwable)object;
    Intrinsics.checkNotNullParameter(throwable, "it");
    Log.d("FragmentChatSupport", "error: " + throwable.getMessage());
    return Unit.INSTANCE;
  }

  public ErrorLogHandler() {
    super(1);
  }
}
