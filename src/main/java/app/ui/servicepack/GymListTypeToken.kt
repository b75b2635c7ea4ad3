/*
 * Captures the generic type ArrayList<Gym> so Gson can build Gym objects from a JSON array.
 */
package app.ui.servicepack

import app.model.Gym

import com.google.gson.reflect.TypeToken

class GymListTypeToken : TypeToken<ArrayList<Gym>>()
