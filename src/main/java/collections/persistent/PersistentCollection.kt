package collections.persistent

/**
 * A read-only view of a persistent collection.
 */
public interface PersistentCollection<out E> : kotlin.collections.Collection<E>
