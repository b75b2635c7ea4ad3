/*
 * Captures the ArrayList<BookingDate> type so Gson can deserialize whole lists of it.
 */
package app.booking.picker

import app.model.BookingDate
import com.google.gson.reflect.TypeToken

internal class FeedbackListTypeToken : TypeToken<ArrayList<BookingDate>>()
