/*
 * Chat message model that ChatKit renders through IMessage and MessageContentType.Image. Status is
 * its only mutable field, and imageUrl, type, size and fileName are all optional.
 */
package systems.belsalio.chats_core.data.model

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

class UIMessage(
    val id: String,
    override val text: String,
    override val user: UIUser,
    override val createdAt: Date,
    var status: Status,
    override val imageUrl: String? = null,
    val type: Type? = null,
    val size: Long? = null,
    val fileName: String? = null
) : IMessage, MessageContentType.Image {
    enum class Status {
        Loading, Sent, Info, Incoming, Error
    }

    /**
     * The value field holds the lowercase string for each kind.
     */
    enum class Type(val value: String) {
        INFO("info"),
        DOCUMENT("document"),
        IMAGE("image"),
        TEXT("text")
    }
}
