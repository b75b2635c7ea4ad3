package app.adapters

import app.model.Service2
import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken to ArrayList<Service2>; declares nothing of its own.
 */
class OrderList : TypeToken<ArrayList<Service2>>()
