/*
 * Chainable setters for a text column model's id and text.
 */
package com.minevo.mobile.feature.gamepanel;

public interface GameColumnTextModelBuilder {

  GameColumnTextModelBuilder id(CharSequence charSequence);

  GameColumnTextModelBuilder columnText(String columnText);
}
