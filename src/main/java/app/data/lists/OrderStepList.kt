package app.data.lists

import app.model.ServiceKinds
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of a_2 to a list of ServiceKinds and adds no members of its own.
 */
class OrderStepList : TypeToken<ArrayList<ServiceKinds>>()
