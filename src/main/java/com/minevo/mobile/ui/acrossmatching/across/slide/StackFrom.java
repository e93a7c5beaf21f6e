package com.minevo.mobile.ui.acrossmatching.across.slide;

/**
 * Side toward which the cards behind the top card are stacked. None is the default, and the rest
 * are edges or corners.
 */
public enum StackFrom {
    /**
     * Default stack of CardStackView.
     */
    None,

    /**
     * Stack cards from top of CardStackView.
     */
    Top,

    /**
     * Stack cards from top left of CardStackView.
     */
    TopAndLeft,

    /**
     * Stack cards from top right of CardStackView.
     */
    TopAndRight,

    /**
     * Stack cards from bottom of CardStackView.
     */
    Bottom,

    /**
     * Stack cards from bottom left of CardStackView.
     */
    BottomAndLeft,

    /**
     * Stack cards from bottom right of CardStackView.
     */
    BottomAndRight,

    /**
     * Stack cards from left of CardStackView.
     */
    Left,

    /**
     * Stack cards from right of CardStackView.
     */
    Right

}
