/*
 * Error for a missing connection, stamped with the current time by default.
 */
package systems.belsalio.chats_core.data.exceptions

open class NoInternetException(errorCreationTime: Long= System.currentTimeMillis()) : ApiException(
    message= "Отсутствует подключение к интернету",
    errorCreationTime = errorCreationTime
)
