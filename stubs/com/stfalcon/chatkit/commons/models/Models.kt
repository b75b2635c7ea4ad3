// Stand-in for ChatKit's message models IMessage, IUser and MessageContentType.Image
// (com.stfalcon.chatkit, not served by the registry). Written from their callers in the support chat:
// UIMessage and UIUser implement them with Kotlin properties, and the chat's holders and the
// messages list read them.
package com.stfalcon.chatkit.commons.models

import java.util.Date

interface IUser {
    val id: String
}

interface IMessage {
    val text: String
    val user: IUser
    val createdAt: Date
}

interface MessageContentType {
    /** A message that shows an image; a null imageUrl means it shows none. */
    interface Image : IMessage {
        val imageUrl: String?
    }
}
