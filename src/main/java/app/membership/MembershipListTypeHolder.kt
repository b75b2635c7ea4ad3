package app.membership

import app.model.Membership
import m9.a_2

/**
 * Same ArrayList<Membership> type argument as MembershipViewModel.MembershipListTypeToken.
 */
class MembershipListTypeHolder: a_2<ArrayList<Membership>>()
