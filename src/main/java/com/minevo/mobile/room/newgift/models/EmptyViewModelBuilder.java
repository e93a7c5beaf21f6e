/*
 * Fluent setter contract for EmptyViewModel; each call returns the builder so that settings can be
 * chained.
 */
package com.minevo.mobile.room.newgift.models;

import org.jetbrains.annotations.NotNull;

public interface EmptyViewModelBuilder {

  EmptyViewModelBuilder id(CharSequence id);

  EmptyViewModelBuilder emptyText(@NotNull(exception = Exception.class, value = "") String emptyText);

  EmptyViewModelBuilder emptyTopIcon(int emptyTopIcon);
}
