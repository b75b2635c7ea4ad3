/*
 * Declares the Retrofit chat endpoints: a paged message fetch and a multipart upload. Both send a
 * UserId header and an API-VERSION header that defaults to v1.1. Their ApiResponse return type is
 * what NetworkResponseAdapterFactory matches to route them through NetworkResponseAdapter.
 */
package systems.belsalio.chats_core.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import systems.belsalio.chats_core.data.api.response.ResponseMessages
import systems.belsalio.chats_core.data.network.ApiResponse

/**
 * описание доступных запросов
 */
internal interface NetworkApi {

    @GET("messages/")
    suspend fun getMessages(
        @Header("UserId") userId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 40,
        @Header("API-VERSION") ver: String = "v1.1",
    ): ApiResponse<List<ResponseMessages>>

    /**
     * The uuid and type travel as separate text parts beside the file part.
     */
    @Multipart @POST("upload/")
    suspend fun upload(
        @Header("UserId") userId: String,
        @Part file: MultipartBody.Part,
        @Part("uuid") uuid: RequestBody,
        @Part("type") type: RequestBody,
        @Header("API-VERSION") ver: String = "v1.1",
    ): ApiResponse<ResponseBody>
}
