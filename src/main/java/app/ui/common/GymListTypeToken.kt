/*
 * Gson type token for deserializing an ArrayList of TaldeNor objects.
 */
package app.ui.common

import app.model.TaldeNor
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class GymListTypeToken : TypeToken<ArrayList<TaldeNor>>()
