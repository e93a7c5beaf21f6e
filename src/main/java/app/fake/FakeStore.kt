/*
 * Caches each generated value per key while Fakeit is initialized, so repeated lookups return the
 * same value; otherwise the generator runs on every call and nothing is cached.
 */
package app.fake

import com.mooveit.library.Fakeit

open class FakeStore {
    private val cache: HashMap<String, String> = HashMap<String, String>()

    private fun put(key: String, value: String) {
        cache[key] = value
    }

    fun getOrFake(key: String, fakeItValue: () -> String): String {
        if (Fakeit.isInitialized()) {
            if (!cache.containsKey(key)) {
                put(key, fakeItValue())
            }
            return cache[key]!!
        } else {
            return fakeItValue()
        }
    }
}
