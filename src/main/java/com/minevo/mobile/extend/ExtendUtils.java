/*
 * Holds an empty final class that declares no members.
 */
package com.minevo.mobile.extend;

public final class ExtendUtils {
}
