/*
 * Gives Gson the ArrayList<Service2> type for the listMyCourses request.
 */
package app.training2

import app.model.Service2
import com.google.gson.reflect.TypeToken

class TrainingListToken : TypeToken<ArrayList<Service2>>()
