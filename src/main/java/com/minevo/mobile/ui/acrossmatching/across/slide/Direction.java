package com.minevo.mobile.ui.acrossmatching.across.slide;

import java.util.Arrays;
import java.util.List;

/**
 * FREEDOM is built from values(), so it holds all four constants in declaration order. All three
 * lists are fixed-size.
 */
public enum Direction {

    /**
     * Drag and drop card to left.
     */
    Left,

    /**
     * Drag and drop card to right.
     */
    Right,

    /**
     * Drag and drop card to top.
     */
    Top,

    /**
     * Drag and drop card to bottom.
     */
    Bottom;

    /**
     * A list contains all horizontal directions.
     */
    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);

    /**
     * A list contains all vertical directions.
     */
    public static final List<Direction> VERTICAL = Arrays.asList(Top, Bottom);

    /**
     * A list contains freedom directions.
     */
    public static final List<Direction> FREEDOM = Arrays.asList(values());

}
