/*
 * Gson type token that keeps ArrayList<Gym> readable at runtime.
 */
package app.model

import com.google.gson.reflect.TypeToken

class PaymentList : TypeToken<ArrayList<Gym>>()
