/*
 * Marker error for an invalid token, with no message, cause or time.
 */
package systems.belsalio.chats_core.data.exceptions

open class TokenInvalidException : ApiException()
