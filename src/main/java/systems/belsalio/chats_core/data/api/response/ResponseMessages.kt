package systems.belsalio.chats_core.data.api.response

import j9.b_2

/**
 * Only type, size and file may be null; every other field is non-null.
 */
data class ResponseMessages(
    @b_2("client_message") val clientMessage: Boolean,
    @b_2("created_at") val createdAt: String,
    @b_2("text") val text: String,
    @b_2("uuid") val uuid: String,
    @b_2("type") val type: String?,
    @b_2("size") val size: Long?,
    @b_2("file") val fileName: String?,
)
