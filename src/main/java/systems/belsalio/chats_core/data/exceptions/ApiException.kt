/*
 * Base error carried by ApiErrorResponse, with an optional client-side timestamp. Equality
 * compares message, cause and errorCreationTime, so ApiErrorResponse values holding the same error
 * compare equal, while errors stamped at different times differ.
 */
package systems.belsalio.chats_core.data.exceptions

/**
 * Описание ошибки
 *
 * @param errorCreationTime время получения ошибки на клиенте
 */
open class ApiException(
    message: String? = null,
    cause: Throwable? = null,
    val errorCreationTime: Long? = null,
) : RuntimeException(message, cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiException) return false

        if (message != other.message) return false
        if (cause != other.cause) return false
        if (errorCreationTime != other.errorCreationTime) return false

        return true
    }

    /**
     * Mixes the same three fields as equals, with seed 7 and factor 31; a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = 7
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (cause?.hashCode() ?: 0)
        result = 31 * result + (errorCreationTime?.hashCode() ?: 0)
        return result
    }
}
