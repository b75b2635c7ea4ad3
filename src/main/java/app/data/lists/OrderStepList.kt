package app.data.lists

import app.model.ServiceKinds
import m9.a_2

/**
 * Fixes the type argument of a_2 to a list of ServiceKinds and adds no members of its own.
 */
class OrderStepList : a_2<ArrayList<ServiceKinds>>()
