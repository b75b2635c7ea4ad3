/*
 * Lets Gson deserialize a JSON array into ArrayList<Gym> without losing the element type.
 */
package app.search

import app.model.Gym
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class GymListTypeToken : TypeToken<ArrayList<Gym>>()
