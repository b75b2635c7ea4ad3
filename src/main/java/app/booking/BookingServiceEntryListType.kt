/*
 * Carries the generic ArrayList<Service2?> type to Gson for service-entry booking responses.
 */
package app.booking

import app.model.Service2
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class BookingServiceEntryListType : TypeToken<ArrayList<Service2?>?>()
