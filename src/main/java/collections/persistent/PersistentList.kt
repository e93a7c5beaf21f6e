package collections.persistent

import collectionutil.IndexChecks

/**
 * A read-only persistent list.
 */
public interface PersistentList<out E> : kotlin.collections.List<E>, PersistentCollection<E> {

    /**
     * Returns a view of the portion of this persistent list between the specified [fromIndex] (inclusive) and [toIndex] (exclusive).
     * The returned list is a persistent list as well.
     */
    public override fun subList(fromIndex: kotlin.Int, toIndex: kotlin.Int): PersistentList<E> {
        return PersistentSubList(this, fromIndex, toIndex)
    }

    private class PersistentSubList<out E>(
        source: PersistentList<E>,
        private val offset: kotlin.Int,
        private val endIndex: kotlin.Int
    ) : kotlin.collections.AbstractList<E>(), PersistentList<E> {
        private val source: PersistentList<E> = source

        init {
            // Bounds are checked once, against the source size at construction; offset and
            // endIndex never change afterwards.
            IndexChecks.checkRangeIndexes(offset, endIndex, source.size)
        }

        override val size: kotlin.Int
            get() {
                return endIndex - offset
            }

        override fun get(index: kotlin.Int): E {
            IndexChecks.checkElementIndex(index, size)
            // Indexes are relative to the view: with offset 2, get(1) reads source[3].
            return source[offset + index]
        }

        // Sub-lists of a sub-list view the original source directly
        override fun subList(fromIndex: kotlin.Int, toIndex: kotlin.Int): PersistentList<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Checked against this view's size, then shifted by offset: offset 2 with subList(1,
            // 3) views source[3, 5).
            return PersistentSubList(source, fromIndex + offset, offset + toIndex)
        }
    }
}
