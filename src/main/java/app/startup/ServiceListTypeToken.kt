/*
 * Subclassing TypeToken keeps the nullable list-of-RelatedCustomer generic type available to Gson
 * at runtime.
 */
package app.startup

import app.model.RelatedCustomer
import com.google.gson.reflect.TypeToken

class ServiceListTypeToken : TypeToken<ArrayList<RelatedCustomer?>?>()
