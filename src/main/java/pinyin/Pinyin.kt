package pinyin

import android.icu.text.Transliterator
import android.os.Build

object Pinyin {

    private val hanToLatin: Transliterator? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Transliterator.getInstance("Han-Latin; Latin-ASCII") else null
    }

    /**
     * The toneless pinyin of a Chinese character, e.g. "zhong" for 中; any other character, and
     * every character before Android 10, comes back as itself.
     */
    @JvmStatic
    fun toPinyin(c: Char): String {
        val text = c.toString()
        return hanToLatin?.transliterate(text) ?: text
    }
}
