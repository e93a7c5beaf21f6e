package collections.persistent

/**
 * A persistent list whose modifications return new list instances.
 */
public interface MutablePersistentList<E> : PersistentList<E>, PersistentCollection<E> {
    /**
     * Modifiers return the resulting list; the interface declares no in-place change, so callers
     * must keep the returned instance.
     */
    public fun add(element: E): MutablePersistentList<E>

    public fun add(index: kotlin.Int, element: E): MutablePersistentList<E>

    public fun addAll(elements: kotlin.collections.Collection<E>): MutablePersistentList<E>

    public fun remove(element: E): MutablePersistentList<E>

    /**
     * Removes every element for which predicate returns true.
     */
    public fun removeWhere(predicate: ((element: E) -> kotlin.Boolean)): MutablePersistentList<E>

    public fun removeAll(elements: kotlin.collections.Collection<E>): MutablePersistentList<E>

    /**
     * Takes a position, unlike remove(element), which matches by equality; the distinct name keeps
     * the two apart for a list of Int.
     */
    public fun removeAt(index: kotlin.Int): MutablePersistentList<E>

    public fun set(index: kotlin.Int, element: E): MutablePersistentList<E>

    /**
     * Returns a [MutablePersistentList.Builder] for this [MutablePersistentList].
     */
    public fun builder(): Builder<E>

    /**
     * A mutable builder of a [MutablePersistentList].
     */
    public interface Builder<E> : kotlin.collections.MutableList<E> {
        /**
         * Builds a new [MutablePersistentList] instance from the state of this builder.
         */
        public fun build(): MutablePersistentList<E>
    }
}
