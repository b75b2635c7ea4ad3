/*
 * Captures the ArrayList<Feedback> type for Gson, which erased generics would otherwise lose.
 */
package app.feedback.form

import app.model.Feedback
import com.google.gson.reflect.TypeToken

internal class OptionListTypeToken : TypeToken<ArrayList<Feedback>>()
