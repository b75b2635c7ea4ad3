package app.home

import app.model.Debt

/**
 * Subclassing fixes the type argument ArrayList<Debt?>? in the class signature, where it is kept
 * despite erasure.
 */
class ServiceListTypeToken : com.google.gson.reflect.TypeToken<ArrayList<Debt?>?>()
