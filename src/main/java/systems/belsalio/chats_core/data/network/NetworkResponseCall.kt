/*
 * Adapts a Retrofit call so callers receive an ApiResponse instead of handling exceptions or error
 * codes themselves. Both enqueue and execute turn the delegate's outcome into an ApiResponse
 * through the two toApiResponse overloads. Cancelling, the request and the timeout pass straight
 * through to the delegate.
 */
package systems.belsalio.chats_core.data.network

import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import systems.belsalio.chats_core.data.exceptions.ApiException
import systems.belsalio.chats_core.data.exceptions.NoInternetException
import systems.belsalio.chats_core.data.exceptions.TokenInvalidException

/**
 * Wraps a Retrofit call so that its result is always a successful Response holding an
 * [ApiResponse]: the body on a 2xx answer, otherwise the failure as an [ApiException]
 * ([TokenInvalidException] on 401, [NoInternetException] when the request could not be made).
 */
internal class NetworkResponseCall<S : Any>(
    private val delegate: Call<S>
) : Call<ApiResponse<S>> {

    override fun enqueue(callback: Callback<ApiResponse<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Even a 500 answer reaches callback.onResponse; the outer callback's onFailure is
                // never called.
                callback.onResponse(this@NetworkResponseCall, Response.success(toApiResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Network and other failures are also delivered as a successful Response, with the
                // error inside it.
                callback.onResponse(this@NetworkResponseCall, Response.success(toApiResponse(t)))
            }
        })
    }

    override fun execute(): Response<ApiResponse<S>> {
        val result = try {
            toApiResponse(delegate.execute())
        } catch (e: IOException) {
            toApiResponse(e)
        }
        return Response.success(result)
    }

    private fun toApiResponse(response: Response<S>): ApiResponse<S> {
        val body = response.body()
        return when {
            // A 2xx answer without a body, such as 204, does not count as success here. It fails
            // the 401 check and becomes an ApiException made from the code and message.
            response.isSuccessful && body != null -> ApiSuccessResponse(body)
            response.code() == 401 -> ApiErrorResponse(TokenInvalidException())
            else -> ApiErrorResponse(ApiException("${response.code()} ${response.message()}", errorCreationTime = System.currentTimeMillis()))
        }
    }

    /**
     * An IOException passes no details on to NoInternetException; any other error keeps its
     * message and cause.
     */
    private fun toApiResponse(t: Throwable): ApiResponse<S> = ApiErrorResponse(
        if (t is IOException) NoInternetException() else ApiException(t.message, t, System.currentTimeMillis())
    )

    /**
     * The clone wraps a clone of the delegate, so the copy can run again and converts its result
     * the same way.
     */
    override fun clone(): Call<ApiResponse<S>> = NetworkResponseCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
