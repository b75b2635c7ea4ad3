/*
 * Payload of a message_delivered frame; Gson reads only its uuid key.
 */
package systems.belsalio.chats_core.data.socket.frame

import com.google.gson.annotations.SerializedName

class DataGetMessageDelivered(
    @SerializedName("uuid") val uuid: String
) : DataFrame()
