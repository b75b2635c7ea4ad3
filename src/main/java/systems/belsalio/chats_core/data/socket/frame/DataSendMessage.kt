/*
 * Payload of a send_message frame, carrying uuid and text under those JSON keys.
 */
package systems.belsalio.chats_core.data.socket.frame

import com.google.gson.annotations.SerializedName

class DataSendMessage(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("text") val text: String
) : DataFrame()
