/*
 * Declares chained setters for a text column item: a description and the column text.
 */
package com.minevo.mobile.feature.roomfunction;

public interface FunctionItemTextBuilder {

    FunctionItemTextBuilder setDescription(CharSequence description);

    FunctionItemTextBuilder setColumnText(String columnText);
}
