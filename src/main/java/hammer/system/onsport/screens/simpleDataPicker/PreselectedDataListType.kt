/*
 * Gson type token that keeps the generic ArrayList<GymId> type for deserialization.
 */
package hammer.system.onsport.screens.simpleDataPicker

import com.google.gson.reflect.TypeToken
import app.model.GymId

class PreselectedDataListType : TypeToken<ArrayList<GymId>>()
