package systems.belsalio.chats_core.data.model

import model.feed.b_2

class UIUser(
    override val id: String,
    val name: String,
    val avatar: String
) : b_2 {
    /**
     * Shared fixed users whose ids, "1" and "100", tell client and support apart.
     */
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
