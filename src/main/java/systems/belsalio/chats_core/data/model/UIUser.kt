/*
 * ChatKit user model whose companion holds two fixed senders, client with id 1 and support with id
 * 100.
 */
package systems.belsalio.chats_core.data.model

import com.stfalcon.chatkit.commons.models.IUser

class UIUser(
    override val id: String,
    val name: String,
    val avatar: String
) : IUser {
    companion object {
        val client = UIUser(
            id = "1",
            name = "Client",
            avatar = ""
        )
        val support = UIUser(
            id = "100",
            name = "Support",
            avatar = ""
        )
    }
}
