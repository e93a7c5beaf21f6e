/*
 * Receives row clicks; clickTag is null for a whole-row click.
 */
package listwrapper

interface ItemClickListener<T> {
    fun onItemClick(item: T, position: Int, clickTag: String?)
}
