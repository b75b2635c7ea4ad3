/*
 * Gson type token carrying the generic ArrayList<MembershipGym> type for deserialising lists.
 */
package app.gyms2

import app.model.MembershipGym
import com.google.gson.reflect.TypeToken

class GymListTypeToken : TypeToken<ArrayList<MembershipGym>>()
