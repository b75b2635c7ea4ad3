/*
 * Declares a string source that can be read, requested asynchronously and reset.
 */
package provider;

import async.Pending;

public interface StringProvider
{
    String getValue();

    Pending<String> requestValue();

    void reset();
}
