package app.gyms2

import app.model.MembershipGym
import m9.a_2

/**
 * Fixes the type argument; GymSimpleListFragment passes its b when reading gymsSimpleData.
 */
class GymListTypeToken : a_2<ArrayList<MembershipGym>>()
