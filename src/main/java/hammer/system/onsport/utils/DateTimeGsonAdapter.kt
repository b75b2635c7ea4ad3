/*
 * Lets Gson read and write DateTime as a JSON string, built by DateTime(String) and written with
 * toString, while JSON null and Kotlin null map to each other both ways.
 */
package hammer.system.onsport.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.ui.common.DateTime

class DateTimeGsonAdapter:TypeAdapter<DateTime>() {
    override fun read(reader: JsonReader): DateTime? =
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed so that the reader moves past it.
            reader.nextNull()
            null
        } else {
            val str = reader.nextString()
            DateTime(str)
        }

    override fun write(writer: JsonWriter, value: DateTime?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.toString())
        }
    }
}
