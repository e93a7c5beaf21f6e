/*
 * Gives Retrofit a new Gson converter factory for JSON bodies.
 */
package converter

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

object ConverterProvider {

    fun create(): Converter.Factory {
        return GsonConverterFactory.create()
    }
}
