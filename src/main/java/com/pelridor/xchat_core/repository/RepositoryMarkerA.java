/*
 * Declares an empty, final class that has no members or behavior.
 */
package com.pelridor.xchat_core.repository;

public final class RepositoryMarkerA {
}
