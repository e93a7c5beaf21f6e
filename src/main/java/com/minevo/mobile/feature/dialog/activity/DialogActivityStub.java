/*
 * Declares an empty final class with no fields or methods.
 */
package com.minevo.mobile.feature.dialog.activity;

public final class DialogActivityStub {
}
