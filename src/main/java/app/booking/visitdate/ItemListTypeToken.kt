/*
 * Lets Gson deserialize a JSON array into ArrayList<DateListForPreBookingVisit> without losing the
 * element type.
 */
package app.booking.visitdate

import app.model.DateListForPreBookingVisit
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ItemListTypeToken : TypeToken<ArrayList<DateListForPreBookingVisit>>()
