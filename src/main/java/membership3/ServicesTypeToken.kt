/*
 * Gives Gson the generic type ArrayList<PackageService> used to parse servicesData.
 */
package membership3

import com.google.gson.reflect.TypeToken
import app.model.PackageService

class ServicesTypeToken : TypeToken<ArrayList<PackageService>>()
