package membership.freeze

import app.model.MembershipFreezePrice
import m9.a_2

/**
 * A concrete subclass records ArrayList<MembershipFreezePrice> as its superclass type argument,
 * which survives erasure at runtime.
 */
class PriceListTypeToken: a_2<ArrayList<MembershipFreezePrice>>() {
}
