/*
 * Gson type token for deserializing a list of CustomerOrder objects.
 */
package app.membership6

import app.model.CustomerOrder
import com.google.gson.reflect.TypeToken

class MembershipListToken : TypeToken<ArrayList<CustomerOrder>>()
