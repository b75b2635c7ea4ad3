/*
 * Gives Gson the full generic type of a list of ServicePackage, which erasure would otherwise
 * hide.
 */
package app.servicelist.ui

import com.google.gson.reflect.TypeToken
import app.model.ServicePackage

class ServicePackListType : TypeToken<ArrayList<ServicePackage>>() {
}
