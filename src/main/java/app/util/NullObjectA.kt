/*
 * Declares NullObjectA, a stateless singleton object with no members.
 */
package app.util

object NullObjectA
