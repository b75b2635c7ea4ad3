/*
 * Payload of an operator_waiting frame, read by Gson from its text, uuid and sent_at keys.
 */
package systems.belsalio.chats_core.data.socket.frame

import com.google.gson.annotations.SerializedName

class DataGetOperatorWaiting(
    @SerializedName("text") val text: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("sent_at") val sentAt: String
) : DataFrame()
