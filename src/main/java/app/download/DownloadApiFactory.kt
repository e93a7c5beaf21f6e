/*
 * Builds a Retrofit-backed DownloadService rooted at UriProvider.JAVA_WEB_URL, with the converter
 * from ConverterProvider and an OkHttp client that carries a RetryInterceptor.
 */
package app.download

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.net.interceptor.RetryInterceptor
import com.minevo.mobile.component.download.DownloadService
import converter.ConverterProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object DownloadApiFactory {

    fun createService(): DownloadService {
        val baseUrl: String = UriProvider.JAVA_WEB_URL
        val builder = Retrofit.Builder()

        builder.baseUrl(baseUrl)
            .addConverterFactory(ConverterProvider.create())

        val httpClientBuilder = OkHttpClient.Builder()
        val retryInterceptor: RetryInterceptor = RetryInterceptor(3)
        httpClientBuilder.addInterceptor(retryInterceptor)

        builder.client(httpClientBuilder.build())

        // Each call builds a new OkHttpClient and Retrofit, so services returned by separate calls
        // share nothing.
        return builder.build().create(DownloadService::class.java)
    }
}
