/*
 * Gson shape of one fetched message. The type, size and file fields are nullable for messages that
 * lack them, and the JSON key file lands in fileName.
 */
package systems.belsalio.chats_core.data.api.response

import com.google.gson.annotations.SerializedName

data class ResponseMessages(
    @SerializedName("client_message") val clientMessage: Boolean,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("text") val text: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("type") val type: String?,
    @SerializedName("size") val size: Long?,
    @SerializedName("file") val fileName: String?,
)
