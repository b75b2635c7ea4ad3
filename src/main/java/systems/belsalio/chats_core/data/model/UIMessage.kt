package systems.belsalio.chats_core.data.model

import model.feed.a_2
import model.feed.c_2
import java.util.Date

class UIMessage(
    val id: String,
    override val text: String,
    override val user: UIUser,
    date: Date,
    var status: Status,
    override val imageUrl: String?,
    val type: Type?,
    val size: Long?,
    val fileName: String?
) : a_2, c_2 {
    /**
     * The date parameter is exposed only through createdAt.
     */
    override val createdAt: Date = date

    enum class Status {
        Loading, Sent, Info, Incoming, Error
    }

    /**
     * value holds each type's lowercase string form.
     */
    enum class Type(val value: String) {
        INFO("info"),
        DOCUMENT("document"),
        IMAGE("image"),
        TEXT("text")
    }
}
