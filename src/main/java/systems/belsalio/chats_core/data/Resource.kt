package systems.belsalio.chats_core.data

/**
 * A value together with how it was obtained: loaded ([Status.SUCCESS]), failed ([Status.ERROR],
 * with the error and, if any, the data kept from before) or still loading ([Status.LOADING]).
 */
class Resource<T>(
    val status: Status,
    val data: T?,
    val error: Throwable?
) {

    enum class Status { SUCCESS, ERROR, LOADING }

    /** Runs [block] with the data when this is a success; returns this for chaining. */
    fun ifSuccess(block: (T?) -> Unit): Resource<T> {
        if (status == Status.SUCCESS) block(data)
        return this
    }

    /** Runs [block] with the error when this is a failure; returns this for chaining. */
    fun ifError(block: (Throwable) -> Unit): Resource<T> {
        if (status == Status.ERROR && error != null) block(error)
        return this
    }

    /** Runs [block] with the data kept so far while loading; returns this for chaining. */
    fun ifLoading(block: (T?) -> Unit): Resource<T> {
        if (status == Status.LOADING) block(data)
        return this
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(error: Throwable, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
