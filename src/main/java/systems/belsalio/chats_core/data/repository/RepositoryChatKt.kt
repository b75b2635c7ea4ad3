/*
 * Maps a server message response into the UIMessage shape that MessageManager stores, attributing
 * client messages to RepositoryChat.client and all others to the support user.
 */
package systems.belsalio.chats_core.data.repository

import systems.belsalio.chats_core.data.api.response.ResponseMessages
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.model.UIUser
import systems.belsalio.chats_core.utils.DATE_TIME_ISO

/**
 * Image messages get empty text and carry the server text as imageUrl; an unknown type string
 * yields a null type, and a client message throws when RepositoryChat.client is null.
 */
fun ResponseMessages.toUIMessage() : UIMessage {
    return UIMessage(
        id = uuid,
        text = if (type == UIMessage.Type.IMAGE.value) "" else text,
        user = if (clientMessage) RepositoryChat.client!! else UIUser.support,
        createdAt = DATE_TIME_ISO.parse(createdAt),
        status = if (type == "info") UIMessage.Status.Info else UIMessage.Status.Sent,
        imageUrl = if (type == "image") text else null,
        type = UIMessage.Type.values().firstOrNull { type == it.value },
        size = size,
        fileName = fileName
    )
}
