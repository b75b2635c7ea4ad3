package systems.belsalio.chats_core.data.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Returning null leaves other return types to the next factory, so only Call<ApiResponse<...>> is
 * handled here.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Suspend-функции оборачиваются в Call, Call - наш последний тип
        val lastReturnType = Call::class.java
        if (lastReturnType != CallAdapter.Factory.getRawType(returnType)) {
            return null
        }

        // Получим Retrofit.Call<*> или другими словами обернутый в Call возвращаемый тип
        check(returnType is ParameterizedType) { "return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>" }
        // Taking the upper bound lets a wildcard argument such as out ApiResponse<Foo> resolve to
        // ApiResponse<Foo>.
        val type = CallAdapter.Factory.getParameterUpperBound(0, returnType)

        // Здесь нас не интересуют не обернутые в NetworkResponse возвращаемые типы запросов, такие случаи игнорируем
        if (CallAdapter.Factory.getRawType(type) != ApiResponse::class.java) {
            return null
        }

        // и теперь нам надо получить тип дженерик параметра ApiResponse, тип успеха, success body
        check(type is ParameterizedType) { "Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>" }
        // For ApiResponse<List<ResponseMessages>> this gives List<ResponseMessages>, the type the
        // body converter must produce.
        val successBodyType = CallAdapter.Factory.getParameterUpperBound(0, type)
        // Any is only the static type argument; the real body type travels in successBodyType.
        return NetworkResponseAdapter<Any>(successBodyType)
    }
}
