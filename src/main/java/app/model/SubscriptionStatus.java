package app.model;

import j9.b_2;

/**
 * Seven states. Fields of this type are compared by identity in equals.
 */
public enum SubscriptionStatus {
    @b_2("active") active,
    @b_2("frozen") frozen,
    @b_2("paused") paused,
    @b_2("inactive") inactive,
    @b_2("locked") locked,
    @b_2("pending") pending,
    @b_2("expired") expired;
}
