/*
 * Sends Volley POST requests to a single base URL, where a header names the operation instead of
 * the path. ApiRequest serialises the body through the shared gson and adds language, operation,
 * auth token and brand headers on each getHeaders call. It decodes the UTF-8 reply into
 * responseObjectType and turns failures into a VolleyError whose message can be shown. A 401 on
 * any operation other than RegisterDevice clears the stored token and cached GymScreen files, then
 * queues a new device registration. That registration's success stores the token in the shared
 * prefs that setupHeaders reads.
 */
package hammer.system.onsport.network

import android.content.Context
import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.nfg.fizkult.BuildConfig
import com.nfg.fizkult.R
import app.ui.common.GymScreen
import app.ui.common.DateTime
import app.ui.common.buildSignature
import hammer.system.onsport.App
import hammer.system.onsport.utils.DateTimeGsonAdapter
import app.model.ApiError
import app.model.Chain
import app.model.DeviceRegistrationRequest
import app.model.RegisterDevice
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.util.Locale
import kotlin.reflect.KVisibility
import kotlin.reflect.full.declaredMemberProperties

const val COMMON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
private const val REQUEST_HEADER_KEY = "request"
private const val LANGUAGE_HEADER_KEY = "language"
private const val AUTH_HEADER_KEY = "auth-key"
private const val BRAND_HEADER_KEY = "brand"
/**
 * Per-attempt timeout for the retry policy set in init: 30000 ms is 30 seconds.
 */
private const val TIMEOUT_MS = 30000

/**
 * Built once on first use and shared by toJson, parseNetworkResponse and parseNetworkError, so
 * DateTime fields are written and read the same way in request bodies and replies.
 */
val gson: Gson by lazy {
    val dateTimeAdapter =
        DateTimeGsonAdapter()
    GsonBuilder().apply {
        registerTypeAdapter(DateTime::class.java, dateTimeAdapter)
    }
        .create()

}

/**
 * Serialises through the shared gson, so DateTime values are written by DateTimeGsonAdapter.
 */
fun Any.toJson(): String = gson.toJson(this)

/**
 * True if the text is a JSON object or array; an empty or plain text body is not.
 */
fun String.isJson(): Boolean = try {
    JsonParser.parseString(this).let { it.isJsonObject || it.isJsonArray }
} catch (e: JsonParseException) {
    false
}

/**
 * The debug build type uses the APIGate2 gateway. Every other build type uses APIGate.
 * The system property fizkult.api.url, when set, replaces both (the club server stand-in).
 */
val BASE_URL: String by lazy {
    System.getProperty("fizkult.api.url") ?: if (BuildConfig.BUILD_TYPE == "debug") "https://api.example/APIGate2/hs/external/"
    else "https://api.example/APIGate/hs/external"
}

/**
 * requestType becomes both the Volley tag and the request header. responseObjectType is the Type
 * gson decodes a successful body into. listener is kept because deliverResponse calls it directly.
 * A null body object gives a null body string.
 */
class ApiRequest<T>(
    private val context: Context,
    private val requestType: RequestType,
    private val responseObjectType: Type,
    requestBodyObject: Any? = null,
    private val listener: Response.Listener<T>,
    errorListener: Response.ErrorListener
) : JsonRequest<T>(
    Request.Method.POST,
    BASE_URL,
    requestBodyObject?.toJson(),
    listener, errorListener
) {

    /**
     * Assigned in init and filled by setupHeaders on every getHeaders call; entries stay between
     * calls, and each put overwrites the same keys.
     */
    private var headers: MutableMap<String, String>
    /**
     * Gates showLog and the token log in setupHeaders; while it is false, neither writes anything.
     */
    private var showLogs = false

    private fun <T> T?.containsIllegalNullValues(): Boolean {
        when (this) {
            null -> {}

            is Map<*, *> -> this.entries.any {
                it.key == null || it.value == null || it.key.containsIllegalNullValues() || it.value.containsIllegalNullValues()
            }.also {
                if (it) return it
            }

            is Iterable<*> -> this.any { it == null || it.containsIllegalNullValues() }
                .also { if (it) return it }
            is Array<*> -> this.any { it == null || it.containsIllegalNullValues() }
                .also { if (it) return it }
            else -> {
                // Every illegally null public property is logged, not only the first one
                var hasIllegalNull = false
                this::class.declaredMemberProperties
                    .filter { it.visibility == KVisibility.PUBLIC }
                    .forEach { property ->
                        val value = property.getter.call(this)
                        if (!property.returnType.isMarkedNullable && value == null || value.containsIllegalNullValues()) {
                            Log.e("ApiRequest", "Member ${property.name} of object ${this::class.java.name} is illegally null!")
                            hasIllegalNull = true
                        }
                    }
                return hasIllegalNull
            }
        }

        return false
    }

    init {
        // Tagging by requestType lets callers cancel every pending request of one operation
        // through the queue's cancelAll.
        setTag(requestType)
        // 30000 ms timeout, zero retries and a backoff multiplier of 1, so a timed-out request
        // fails once and goes straight to parseNetworkError as a TimeoutError.
        setRetryPolicy(DefaultRetryPolicy(TIMEOUT_MS, 0, 1f))
        showLog("Initializing request ${requestType.value}\nwith body ${requestBodyObject?.toJson()}\nBase url: $BASE_URL")
        headers = mutableMapOf()
    }

    // Drops the stored token and all cached files except the chain, then registers the device again
    private fun registerDevice() {
        val context = context
        // Only Chain survives, so loadChain below can still read the chain code after the other
        // cached files are deleted.
        val keptFiles = arrayListOf(GymScreen.Chain)
        // Clearing the token first means any request sent before registration succeeds carries an
        // empty auth-key header.
        App.AppAccessors.prefs.edit().putString("auth_token", null).apply()
        for (file in GymScreen.values()) {
            if (!keptFiles.contains(file)) {
                File(context.filesDir.absolutePath, file.value).delete()
            }
        }
        // With no stored chain or no code, no registration is sent and the token stays empty.
        Chain.ChainStore.loadChain(this.context)?.code?.let { chainId ->
            val token = App.AppAccessors.prefs.getString("firebase_token", "")
            // Seconds since the epoch, e.g. 1234567 ms gives 1234 s; the same value goes into the
            // body and into buildSignature.
            val timestamp = DateTime().millis / 1000
            val request = DeviceRegistrationRequest(
                chainId,
                token,
                timestamp,
                buildSignature(timestamp),
            )
            // Built with this same class, so it gets the same headers, including the just-cleared
            // empty token, and the same error handling.
            val registrationRequest = ApiRequest(
                context = this.context,
                requestType = RequestType.RegisterDevice,
                requestBodyObject = request,
                responseObjectType = RegisterDevice::class.java,
                listener = { response: RegisterDevice ->
                    showLog("Device registration token: ${response.token}")
                    App.AppAccessors.prefs.edit().putString("auth_token", response.token).apply()
                },
                errorListener = { error ->
                    showLog("Error registering device: ${error.message}")
                })
            // The request that got the 401 is not resent; its error still reaches its own error
            // listener.
            App.AppAccessors.requestQueue.add(registrationRequest)
        }
    }

    public override fun deliverResponse(response: T) {
        listener.onResponse(response)
    }

    /**
     * Volley calls this as it sends the request, so the headers carry whatever token is stored at
     * that moment.
     */
    override fun getHeaders(): Map<String, String> = setupHeaders()

    private fun setupHeaders(): MutableMap<String, String> {
        // The base headers go in first, so the four keys below override any clashing entry.
        headers.putAll(super.getHeaders())
        // Language code of the default locale, e.g. "en" for an English locale.
        headers.put(LANGUAGE_HEADER_KEY, Locale.getDefault().language)
        headers.put(REQUEST_HEADER_KEY, requestType.value)
        // A missing token is sent as an empty auth-key header rather than left out.
        val authHeaderValue = App.AppAccessors.prefs.getString("auth_token", null) ?: ""
        headers.put(AUTH_HEADER_KEY, authHeaderValue)
        Log.d("Brand", "brand is fizkult")
        headers.put(BRAND_HEADER_KEY, "fizkult")
        if (showLogs) {
            Log.e(
                "ApiRequest",
                "Token: ${App.AppAccessors.prefs.getString("auth_token", null)}, Locale: ${Locale.getDefault().language}"
            )
        }
        return headers
    }

    /**
     * A null response is decoded as an empty body. Every exception, not only encoding and syntax
     * errors, reaches the error listener as a ParseError.
     */
    public override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        return try {
            val json = String(response?.data ?: byteArrayOf(), charset("utf-8"))
            showLog("${requestType.value} request response: $json")

            Response.success(
                gson.fromJson(json, responseObjectType),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (jsonSyntaxException: JsonSyntaxException) {
            Response.error(ParseError(jsonSyntaxException))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }
    }

    public override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        val exception: Exception? = try {
            val json = String(volleyError?.networkResponse?.data ?: byteArrayOf(), charset("utf-8"))
            // toString, not toJson: the JVM host refuses reflective access to Throwable's fields.
            showLog("${requestType.value} request error: $json, volleyError: $volleyError")

            // Only errors that carry a status code reach this check. A 401 on RegisterDevice
            // itself is just logged, so a failed registration cannot start another one.
            volleyError?.networkResponse?.statusCode?.let { statusCode ->
                if (statusCode == 401 && requestType != RequestType.RegisterDevice) {
                    registerDevice()
                } else {
                    showLog("Request ${requestType.value} error! Status code: $statusCode")
                }
            }

            // A JSON body yields ApiError.description. Any other body, even an empty one, becomes
            // the message as is. With no network response, the message is chosen below.
            if (json.isJson())
                // Returning here skips super.parseNetworkError and the type mapping below; the
                // error listener sees the description as the message.
                return VolleyError((gson.fromJson(json, ApiError::class.java) as ApiError).description)
            else if (volleyError?.networkResponse != null)
                // A non-JSON body that came with a response, e.g. an HTML error page, is passed on
                // verbatim as the message.
                return VolleyError(json)
            else
                null
        } catch (e: UnsupportedEncodingException) {
            e
        } catch (jsonSyntaxException: JsonSyntaxException) {
            jsonSyntaxException
        } catch (e: Exception) {
            e
        }
        // Reached when the try block threw or there was no network response.
        exception?.printStackTrace()

        if (volleyError == null) {
            return super.parseNetworkError(VolleyError(context.getString(R.string.common_network_error_unknown)))
        }
        // Volley's NoConnectionError extends NetworkError, so the first branch already matches it;
        // both give the same unknown-error text. Any type not listed gives a null message.
        val message: String? = when (volleyError) {
            is NetworkError -> context.getString(R.string.common_network_error_unknown)
            is ServerError -> "The server could not be found. Please try again after some time!!"
            is AuthFailureError -> context.getString(R.string.common_network_error_unknown)
            is ParseError -> "Parsing error! Please try again after some time!!"
            is NoConnectionError -> context.getString(R.string.common_network_error_unknown)
            is TimeoutError -> context.getString(R.string.common_network_error_timeout)
            else -> null
        }
        // Volley's base parseNetworkError returns its argument, so the caller gets this new error
        // without the original networkResponse.
        return super.parseNetworkError(VolleyError(message))
    }

    /**
     * Logs at error level under the ApiRequest tag and does nothing while showLogs is false.
     */
    fun showLog(message: String) {
        if (showLogs) Log.e("ApiRequest", message)
    }


}
