/*
 * Captures the generic ArrayList of FaqQuestion type, so Gson builds typed list elements.
 */
package app.faq

import app.model.FaqQuestion
import com.google.gson.reflect.TypeToken

internal class QuestionListTypeToken : TypeToken<ArrayList<FaqQuestion?>?>()
