/*
 * Declares an empty final class with no members or behavior.
 */
package com.minevo.mobile.room.dialog;

public final class EmptyPlaceholder {
}
