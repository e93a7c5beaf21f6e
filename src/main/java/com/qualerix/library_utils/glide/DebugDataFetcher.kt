/*
 * Fetches an image over HTTP for Glide, following redirects by hand and logging each requested
 * URL. loadData calls loadDataWithRedirects, which opens one connection per hop and calls itself
 * for each 3xx response; a 2xx response ends in getStreamForSuccessfulRequest. The urlConnection
 * and stream fields hold the live hop so that cleanup can close them, both between hops and when
 * Glide finishes. cancel only sets a volatile flag, which is read once after each connect.
 * Connections come from a factory; the default one wraps each connection with Firebase Performance
 * instrumentation.
 */
package com.qualerix.library_utils.glide

import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.qualerix.library_utils.log.LogUtil
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URISyntaxException
import java.net.URL
import java.net.URLConnection
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.LogTime
import com.bumptech.glide.load.model.GlideUrl

class DebugDataFetcher : DataFetcher<InputStream> {
    private val glideUrl: GlideUrl
    /**
     * Used for both the connect and read timeout of every hop, in milliseconds.
     */
    private var timeout: Int
    private var connectionFactory: HttpUrlConnectionFactory?

    @Volatile
    private var isCancelled: Boolean = false

    /**
     * Replaced on each redirect hop; cleanup disconnects whichever connection is current.
     */
    private var urlConnection: HttpURLConnection? = null
    private var stream: InputStream? = null

    companion object {
        val TAG: String = DebugDataFetcher::class.java.simpleName
        /**
         * A single instance is shared by every fetcher built with the two-argument constructor.
         */
        val DEFAULT_CONNECTION_FACTORY: HttpUrlConnectionFactory =
            DefaultHttpUrlConnectionFactory()
        /**
         * Because the count starts at 0 and the check is >=, at most 4 redirects are followed; the
         * call for a fifth redirect throws.
         */
        var MAXIMUM_REDIRECTS = 5
    }

    constructor(glideUrl: GlideUrl, timeout: Int, connectionFactory: HttpUrlConnectionFactory) {
        this.glideUrl = glideUrl
        this.timeout = timeout
        this.connectionFactory = connectionFactory
    }

    /**
     * Uses the default, instrumented connection factory.
     */
    constructor(glideUrl: GlideUrl, timeout: Int) : this(
        glideUrl,
        timeout,
        DEFAULT_CONNECTION_FACTORY
    )

    @Throws(IOException::class)
    private fun getStreamForSuccessfulRequest(urlConnection: HttpURLConnection): InputStream {
        // With no Content-Encoding, the stream is wrapped so the bytes read are checked against
        // Content-Length. Otherwise the raw stream is returned without that check. Either way it
        // is kept in the stream field so cleanup can close it.
        stream = if (TextUtils.isEmpty(urlConnection.getContentEncoding())) {
            ContentLengthInputStream.obtain(
                urlConnection.inputStream, urlConnection.getContentLength().toLong()
            )
        } else {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Got non empty content encoding: " + urlConnection.getContentEncoding())
            }
            urlConnection.getInputStream()
        }
        return stream!!
    }

    @Throws(IOException::class)
    private fun loadDataWithRedirects(
        url: URL, redirects: Int, lastUrl: URL?, headers: Map<String, String>
    ): InputStream? {
        if (redirects >= MAXIMUM_REDIRECTS) {
            throw HttpException("Too many (> $MAXIMUM_REDIRECTS) redirects!", -1)
        } else {
            // Redirect loop check compares the URLs as URIs.
            try {
                // Only the previous hop is compared. For example, A redirecting to A throws, but A
                // to B to A is caught only by the redirect limit. The catch below handles only
                // URISyntaxException, so this HttpException still propagates.
                if (!(lastUrl == null || url.toURI() != lastUrl.toURI())) {
                    throw HttpException("In re-direct loop", -1)
                }
            } catch (e: URISyntaxException) {
                // Do nothing, this is best effort.
            }
        }
        urlConnection = connectionFactory!!.build(url)
        for (headerEntry: Map.Entry<String, String> in headers.entries) {
            val key: String = headerEntry.key
            val value: String = headerEntry.value
            urlConnection!!.addRequestProperty(key, value)
        }
        urlConnection!!.setConnectTimeout(timeout)
        urlConnection!!.setReadTimeout(timeout)
        urlConnection!!.useCaches = false
        urlConnection!!.doInput = true

        // Redirects are followed by the recursion below, so the counter and loop check apply to
        // every hop.
        urlConnection!!.instanceFollowRedirects = false
        urlConnection!!.connect()
        // A cancel that arrives during connect makes this return null instead of reading the
        // response.
        if (isCancelled) {
            return null
        }
        val statusCode: Int = urlConnection!!.getResponseCode()
        // Integer division groups codes by class, for example 204 / 100 == 2 and 302 / 100 == 3.
        if (statusCode / 100 == 2) {
            return getStreamForSuccessfulRequest(urlConnection!!)
        } else if (statusCode / 100 == 3) {
            val redirectUrlString: String? = urlConnection!!.getHeaderField("Location")
            if (TextUtils.isEmpty(redirectUrlString)) {
                throw HttpException("Received empty or null redirect url", statusCode)
            }
            val redirectUrl = URL(url, redirectUrlString)
            // Closes this hop's connection before the recursive call replaces the field.
            cleanup()
            return loadDataWithRedirects(redirectUrl, redirects + 1, url, headers)
        } else {
            // getResponseCode returns -1 when the response is not valid HTTP, so no message is
            // available.
            if (statusCode == -1) {
                throw HttpException(statusCode)
            }
            throw HttpException(urlConnection!!.getResponseMessage() + " " + url, statusCode)
        }
    }

    override fun cancel() {
        isCancelled = true
    }

    override fun cleanup() {
        if (stream != null) {
            try {
                stream!!.close()
            } catch (e: IOException) {
                LogUtil.e(TAG, e)
            }
        }
        if (urlConnection != null) {
            urlConnection!!.disconnect()
        }
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val startTime = LogTime.getLogTime()
        LogUtil.e(TAG, "load data for url:" + glideUrl.toStringUrl())
        val result: InputStream?
        try {
            // Starts with zero redirects and no previous URL, so the loop check is skipped on the
            // first hop.
            result = loadDataWithRedirects(glideUrl.toURL(), 0 /*redirects*/, null, glideUrl.headers)
        } catch (e: IOException) {
            LogUtil.e(TAG, "Failed to load data for url:" + glideUrl.toStringUrl(), e)
            callback.onLoadFailed(e)
            return
        }
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(
                TAG,
                "Finished http url fetcher fetch in " + LogTime.getElapsedMillis(startTime)
                        + " ms and loaded " + result
            )
        }
        // result is null when cancellation was seen after connecting.
        callback.onDataReady(result)
    }

    interface HttpUrlConnectionFactory {
        @Throws(IOException::class)
        fun build(url: URL?): HttpURLConnection?
    }

    class DefaultHttpUrlConnectionFactory : HttpUrlConnectionFactory {
        @Throws(IOException::class)
        override fun build(url: URL?): HttpURLConnection {
            LogUtil.d(TAG, url.toString())
            // instrument wraps the connection so Firebase Performance records the request. The
            // cast to HttpURLConnection holds for http and https URLs.
            return url?.let {
                FirebasePerfUrlConnection.instrument(it.openConnection()) as URLConnection
            } as HttpURLConnection
        }
    }
}
