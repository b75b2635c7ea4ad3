package app.model;

import j9.b_2;

/**
 * Reordering these constants changes their ordinal() values and their compareTo order.
 */
public enum BalanceType {
    @b_2("account")
    account,
    @b_2("bonus")
    bonus
}
