/*
 * Failed-request variant of ApiResponse, holding the ApiException that describes the error.
 */
package systems.belsalio.chats_core.data.network

import systems.belsalio.chats_core.data.exceptions.ApiException

data class ApiErrorResponse<out T: Any> (
    val error: ApiException
) : ApiResponse<T>()
