package collections.persistent

/**
 * A persistent set whose modifications return new set instances.
 */
public interface MutablePersistentSet<E> : PersistentSet<E>, PersistentCollection<E> {
    /**
     * Returns the resulting set; callers must keep the returned instance.
     */
    public fun add(element: E): MutablePersistentSet<E>

    public fun remove(element: E): MutablePersistentSet<E>
}
