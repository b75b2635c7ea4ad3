package app.adapters

import app.model.Service2
import m9.a_2

/**
 * Fixes a_2 to ArrayList<Service2>; declares nothing of its own.
 */
class OrderList : a_2<ArrayList<Service2>>()
