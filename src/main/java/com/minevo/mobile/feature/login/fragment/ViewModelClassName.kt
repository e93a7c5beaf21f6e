/*
 * Gives the JVM name of a view model class, computed on demand, for use as a key string.
 */
package com.minevo.mobile.feature.login.fragment

import kotlin.reflect.KClass

class ViewModelClassName(private val viewModelClass: KClass<*>) : Function0<String> {

   override fun invoke(): String {
      return viewModelClass.java.name
   }
}
