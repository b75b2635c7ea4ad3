/*
 * Gson type token for a nullable list of nullable Debt items.
 */
package app.home

import app.model.Debt

import com.google.gson.reflect.TypeToken
class ServiceListTypeToken : TypeToken<ArrayList<Debt?>?>()
