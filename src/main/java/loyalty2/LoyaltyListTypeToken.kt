/*
 * Subclassing TypeToken keeps the nullable list-of-Loyalty generic type available to Gson at
 * runtime.
 */
package loyalty2

import app.model.Loyalty
import com.google.gson.reflect.TypeToken

class LoyaltyListTypeToken : TypeToken<ArrayList<Loyalty?>?>()
