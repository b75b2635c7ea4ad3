/*
 * Subclassing TypeToken keeps the ArrayList-of-Gym generic type available to Gson at runtime.
 */
package setup

import app.model.Gym
import com.google.gson.reflect.TypeToken

class GymListTypeToken : TypeToken<ArrayList<Gym>>()
