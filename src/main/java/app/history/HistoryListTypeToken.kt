/*
 * Gson type token for deserializing an ArrayList of CourseContent entries.
 */
package app.history

import app.model.CourseContent
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class HistoryListTypeToken: TypeToken<ArrayList<CourseContent>>()
