/*
 * Declares an empty final class that holds no members or behavior.
 */
package com.pelridor.xchat_core.utils;

public final class UtilityHolder {
}
