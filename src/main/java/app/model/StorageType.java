package app.model;

import j9.b_2;

/**
 * Reordering these constants changes their ordinal() values and their compareTo order.
 */
public enum StorageType {
    @b_2("locker")
    locker,
    @b_2("safe")
    safe
}
