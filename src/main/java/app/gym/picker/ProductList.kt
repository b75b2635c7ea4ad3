package app.gym.picker

import app.model.Gym
import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken to ArrayList<Gym>; declares nothing of its own.
 */
class ProductList : TypeToken<ArrayList<Gym>>()
