package app.data.lists

import app.model.Employee
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a list of Employee and adds no members of its own.
 */
class GiftList : TypeToken<ArrayList<Employee>>()
