/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.minevo.mobile.feature.widget;

public final class WidgetPlaceholder {
}
