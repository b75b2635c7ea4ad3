package app.gym.picker

import app.model.Gym
import m9.a_2

/**
 * Fixes a_2 to ArrayList<Gym>; declares nothing of its own.
 */
class ProductList : a_2<ArrayList<Gym>>()
