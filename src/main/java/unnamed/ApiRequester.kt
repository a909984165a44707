package unnamed

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Posts a request body (an AdInfo, as JSON) to the placement server, the base address plus a path, and reads the
 * JSON reply into the class given through its static `parse(JSONObject)`. The base address is the setting
 * `apiBaseUrl` of the app's configuration (res/raw/app_config.json), or [baseUrl] when set. A failed attempt is
 * retried up to twice. The handler hears the outcome on the main thread.
 */
object ApiRequester {
    @Volatile
    var baseUrl: String? = null

    private const val MAX_RETRIES = 2

    private const val TIMEOUT_MILLIS = 10_000

    /**
     * A single thread, so requests run one at a time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun baseAddress(): String = baseUrl ?: ConfigStore.getConfig(null).optString("apiBaseUrl")

    abstract class RequestHandler<T>(val context: Context) {
        /** The Authorization header of the server's last reply, if any. */
        var authToken: String? = null

        /** Attempts made so far, per path. */
        val retryCounts: MutableMap<String, Int> = HashMap()

        open fun onPrepare(ctx: Context, url: String) {}

        /** [content] is the reply's raw text. */
        abstract fun onSuccess(result: T, content: String)

        open fun onRetryAttempt(url: String, error: AdError3) {}

        /** The request failed for good: tells [deliverError]. */
        open fun onRequestStart(error: AdError3, url: String) {
            deliverError(error)
        }

        abstract fun deliverError(error: AdError3)
    }

    fun <T> request(path: String, body: AdInfo, type: Class<T>, handler: RequestHandler<T>) {
        // Built once per request, so changing baseUrl mid-retry does not move it.
        val url = baseAddress() + path
        val payload = body.toString()
        handler.onPrepare(handler.context, url)
        executor.execute {
            var attempt = 0
            while (true) {
                // Records the attempt index before trying.
                handler.retryCounts[path] = attempt
                try {
                    val content = post(url, payload, handler)
                    @Suppress("UNCHECKED_CAST")
                    val result = type.getMethod("parse", JSONObject::class.java).invoke(null, JSONObject(content)) as T
                    MainThreadRunner.post { handler.onSuccess(result, content) }
                    return@execute
                } catch (e: Exception) {
                    // Unwrapped, so the error shows parse's own exception, not the reflective
                    // wrapper.
                    val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
                    // Every failure gets code -1, with the cause's text as message.
                    val error = AdError3(-1, cause.toString())
                    // MAX_RETRIES 2 means three attempts in all: two onRetryAttempt calls, then
                    // one onRequestStart. Attempts follow each other with no delay.
                    if (attempt < MAX_RETRIES) {
                        attempt++
                        MainThreadRunner.post { handler.onRetryAttempt(url, error) }
                    } else {
                        MainThreadRunner.post { handler.onRequestStart(error, url) }
                        return@execute
                    }
                }
            }
        }
    }

    private fun post(url: String, payload: String, handler: RequestHandler<*>): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.connectTimeout = TIMEOUT_MILLIS
            conn.readTimeout = TIMEOUT_MILLIS
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // Kotlin's toByteArray uses UTF-8, matching the declared charset.
            conn.outputStream.use { it.write(payload.toByteArray()) }
            val code = conn.responseCode
            // A reply outside 2xx is thrown, so it is retried like any other failure.
            if (code !in 200..299) throw java.io.IOException("HTTP $code")
            // Only a successful reply updates the token; a missing header keeps the previous one.
            conn.getHeaderField("Authorization")?.let { handler.authToken = it }
            return conn.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Disconnects in every case, failures included.
            conn.disconnect()
        }
    }
}
