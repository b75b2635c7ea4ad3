package app.home

import app.model.Debt

/**
 * Subclassing fixes the type argument ArrayList<Debt?>? in the class signature, where it is kept
 * despite erasure.
 */
class ServiceListTypeToken : m9.a_2<ArrayList<Debt?>?>()
