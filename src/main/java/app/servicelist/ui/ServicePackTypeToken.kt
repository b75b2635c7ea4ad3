/*
 * Subclassing TypeToken keeps the ServicePackage list type readable at runtime, so Gson can parse
 * such a list.
 */
package app.servicelist.ui

import com.google.gson.reflect.TypeToken
import app.model.ServicePackage

class ServicePackTypeToken : TypeToken<ArrayList<ServicePackage>>()
