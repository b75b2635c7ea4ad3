/*
 * Call adapter returned by NetworkResponseAdapterFactory. Retrofit parses bodies as successType,
 * and adapt wraps each Call in NetworkResponseCall to yield ApiResponse.
 */
package systems.belsalio.chats_core.data.network

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class NetworkResponseAdapter<S : Any>(
    private val successType: Type
) : CallAdapter<S, Call<ApiResponse<S>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<ApiResponse<S>> {
        return NetworkResponseCall(call)
    }
}
