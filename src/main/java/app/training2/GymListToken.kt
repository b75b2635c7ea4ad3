/*
 * Gives Gson the ArrayList<Gym> type that loadGyms parses.
 */
package app.training2

import app.model.Gym
import com.google.gson.reflect.TypeToken

class GymListToken : TypeToken<ArrayList<Gym>>()
