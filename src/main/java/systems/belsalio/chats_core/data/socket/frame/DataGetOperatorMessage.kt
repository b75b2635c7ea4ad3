/*
 * Payload of an operator_message frame: text, uuid and sent_at, plus nullable type, size and file
 * that stay null when their keys are absent.
 */
package systems.belsalio.chats_core.data.socket.frame

import com.google.gson.annotations.SerializedName

class DataGetOperatorMessage(
    @SerializedName("text") val text: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("sent_at") val sentAt: String,
    @SerializedName("type") val type: String?, // optional
    @SerializedName("size") val size: Long?, // optional
    @SerializedName("file") val file: String? // optional
) : DataFrame()
