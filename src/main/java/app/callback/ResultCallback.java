/*
 * Declares delivering a Banner result and running a ResultListener on an Executor.
 */
package app.callback;

import banner.Banner;

import java.util.concurrent.Executor;

public interface ResultCallback {

    void deliver(Banner result);

    void execute(Executor executor, ResultListener listener);
}
