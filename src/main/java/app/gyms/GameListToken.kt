/*
 * Gson type token for deserializing a list of Gym objects.
 */
package app.gyms

import app.model.Gym
import com.google.gson.reflect.TypeToken

class GameListToken : TypeToken<ArrayList<Gym>>()
