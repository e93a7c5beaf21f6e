/*
 * Holds one country's display name, short code, url and area code.
 */
package com.minevo.mobile.feature.login

import androidx.annotation.Keep

@Keep
class Country(val name: String, val short: String, val url: String, val areaCode: String)
