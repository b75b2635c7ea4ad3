/*
 * Captures the generic ArrayList of Faq type, so Gson builds typed list elements.
 */
package app.faq

import app.model.Faq
import com.google.gson.reflect.TypeToken

internal class SectionListTypeToken : TypeToken<ArrayList<Faq?>?>()
