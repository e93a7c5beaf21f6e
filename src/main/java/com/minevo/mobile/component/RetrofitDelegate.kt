/*
 * Property delegate that creates the service for the given class through RxNet on first read, then
 * returns that same instance on every later read.
 */
package com.minevo.mobile.component

import com.pelridor.xchat_core.net.RxNet
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class RetrofitDelegate<T : Any>(
    private val serviceClass: KClass<T>
) {
    // 属性委托内部封装 lazy 初始化（此处只需包含属性委托专属逻辑）
    private val lazyValue: Lazy<T> = lazy {
        RxNet.create(serviceClass.java) as T
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return lazyValue.value
    }
}
