package app.data.lists

import app.model.ServiceKinds
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a list of ServiceKinds and adds no members of its own.
 */
class OrderStepList : TypeToken<ArrayList<ServiceKinds>>()
