package collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.persistentVectorOf
import persistentset.PersistentSetImpl

/**
 * Provides empty [MutablePersistentList] and [MutablePersistentSet] instances.
 */
public object PersistentCollections {

    /**
     * Returns an empty persistent list.
     */
    @JvmStatic
    public fun <E> emptyPersistentList(): MutablePersistentList<E> = persistentVectorOf()

    /**
     * Returns an empty persistent set.
     */
    @JvmStatic
    public fun <E> emptyPersistentSet(): MutablePersistentSet<E> = PersistentSetImpl.Companion.empty()
}
