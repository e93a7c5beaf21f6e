/*
 * Exposes Locale.toLanguageTag under a BCP 47 name, which LocaleItem uses for its languageTag.
 */
package app.locale

import java.util.Locale

fun Locale.toBcp47LanguageTag(): String = toLanguageTag()
