/*
 * Gson type token for deserializing an ArrayList of Membership objects.
 */
package app.catalog

import app.model.Membership
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class CatalogListTypeToken : TypeToken<ArrayList<Membership>>()
