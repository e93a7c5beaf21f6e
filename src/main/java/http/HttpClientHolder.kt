package http

import okhttp3.OkHttpClient

/**
 * One OkHttpClient shared by plain downloads, so they reuse its connection pool.
 */
class HttpClientHolder private constructor() {

    val httpClient: OkHttpClient = OkHttpClient()

    companion object {
        @JvmStatic
        val instance: HttpClientHolder by lazy { HttpClientHolder() }
    }
}
