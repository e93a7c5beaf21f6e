/*
 * Declares NullObjectB, a stateless singleton object with no members.
 */
package app.util

object NullObjectB
