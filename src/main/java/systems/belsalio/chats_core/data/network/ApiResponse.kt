package systems.belsalio.chats_core.data.network

/**
 * The result of a chat API call: [ApiSuccessResponse] with the body or [ApiErrorResponse] with the
 * failure. Built by [NetworkResponseCall].
 */
sealed class ApiResponse<out T>
