/*
 * Wraps one raw, unsynchronized HashMap whose key and value types go unchecked.
 */
package app.solnevik;

import java.util.HashMap;

public final class SliceMap {
    public final HashMap entries = new HashMap<>();
}
