package systems.belsalio.chats_core.data.socket.frame

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class SocketFrame private constructor(
    val type: FrameType,
    val data: DataFrame
) {

    companion object {
        const val TYPE = "type"
        const val DATA = "data"

        /**
         * @throws  IllegalStateException if [frameRaw] is not a JSON object.
         */
        fun parse(frameRaw: String): SocketFrame? {
            val gson = Gson()
            // Parse JSON as JsonElement and explicitly check if it is really a JSON object.
            val json: JsonElement = gson.fromJson(frameRaw, JsonElement::class.java)
            // Arrays and primitives throw here rather than returning null.
            if (json !is JsonObject) {
                throw IllegalStateException("Not a JSON Object: $json")
            }
            // A frame missing type or data is dropped with null, not thrown.
            if (json.has(TYPE) && json.has(DATA)) {
                // An unknown type string gives null; a type value that is not a primitive makes
                // asString throw.
                val type = json[TYPE].asString?.toFrameType() ?: return null
                val data = json[DATA]
                val dataObject: DataFrame = gson.fromJson(data, type.getDataFrame())
                return SocketFrame(
                    type,
                    dataObject
                )
            }
            return null
        }
    }

}
