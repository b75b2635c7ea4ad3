package systems.belsalio.chats_core.data.network

/**
 * Результат запроса с данными
 */
data class ApiSuccessResponse<out T>(
    val data: T
) : ApiResponse<T>()
