/*
 * Gson type token for ArrayList<Schedule>, used by loadSchedules requests.
 */
package app.screens.order

import app.model.Schedule
import com.google.gson.reflect.TypeToken

class ScheduleListToken : TypeToken<ArrayList<Schedule>>() {
}
