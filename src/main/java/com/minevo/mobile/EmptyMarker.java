/*
 * Public final class with only an empty no-argument constructor.
 */
package com.minevo.mobile;

public final class EmptyMarker {
    public EmptyMarker() {
    }
}
