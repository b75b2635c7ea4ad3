/*
 * Builds the chat's networking stack lazily, once per process: an OkHttpClient, a Retrofit
 * instance that uses it and points at BASE_URL, and the NetworkApi created from that Retrofit.
 * Each getter reads its Lazy, so the first getNetworkApi call also builds the Retrofit and then
 * the client it needs. Kotlin's lazy is synchronized by default, so concurrent first calls still
 * share one instance.
 */
package systems.belsalio.chats_core.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import systems.belsalio.chats_core.data.api.NetworkApi
import systems.belsalio.chats_core.data.network.NetworkResponseAdapterFactory
import systems.belsalio.chats_core.data.repository.MessageManager
import systems.belsalio.chats_core.data.socket.SocketFrameConsumer

/**
 * The chat's REST address; the system property fizkult.chat.api.url points it elsewhere (the local stand-in).
 */
private val BASE_URL: String = System.getProperty("fizkult.chat.api.url", "https://messaging.example/api/")

/**
 * Provides a network API to fetch chats stuff.
 */
object NetworkApiModule {

    private val okHttpClientLazy: Lazy<OkHttpClient> = lazy {
        val logging = HttpLoggingInterceptor()
        // BASIC logs only the request line and response status of every call, never headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC

        // Connect and read each give up after 30 seconds; the other timeouts keep OkHttp's
        // defaults.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
    }

    // The converter's Gson maps a field like sentAt to the key sent_at unless @SerializedName says
    // otherwise.
    private val retrofitLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create()
                )
            )
            .build()
    }

    private val networkApiLazy: Lazy<NetworkApi> = lazy {
        getRetrofit().create(NetworkApi::class.java)
    }

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClientLazy.value
    }

    fun getRetrofit(): Retrofit {
        return retrofitLazy.value
    }

    internal fun getNetworkApi(): NetworkApi {
        return networkApiLazy.value
    }

    // Returns the MessageManager object itself, so every caller gets the same consumer.
    fun provideSocketFrameConsumer(): SocketFrameConsumer {
        return MessageManager
    }

}
