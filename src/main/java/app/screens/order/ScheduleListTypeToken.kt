/*
 * Gson type token for ArrayList<Schedule>, used by the fragment's GymSchedule request.
 */
package app.screens.order

import app.model.Schedule
import com.google.gson.reflect.TypeToken

class ScheduleListTypeToken : TypeToken<ArrayList<Schedule>>() {
}
