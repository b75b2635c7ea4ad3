/*
 * Gson type token that keeps ArrayList<Schedule> readable at runtime.
 */
package app.model

import com.google.gson.reflect.TypeToken

class ServiceList : TypeToken<ArrayList<Schedule>>()
