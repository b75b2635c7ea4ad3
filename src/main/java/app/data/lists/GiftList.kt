package app.data.lists

import app.model.Employee
import m9.a_2

/**
 * Fixes the type argument of a_2 to a list of Employee and adds no members of its own.
 */
class GiftList : a_2<ArrayList<Employee>>()
