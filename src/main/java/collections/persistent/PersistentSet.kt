package collections.persistent

/**
 * A read-only persistent set.
 */
public interface PersistentSet<out E> : kotlin.collections.Set<E>, PersistentCollection<E>
