/*
 * Returns one fixed drawable id whatever it is given, and draws random integers from an inclusive
 * range.
 */
package com.minevo.mobile.utils;

import com.minevo.mobile.R;

import java.util.Random;

public class RoomMatchUtil {

    public static int getMatchResId(int matchTipRes) {
        return R.drawable.ic_match_question_mark;
    }

    /**
     * For example, (1, 3) calls nextInt(3), which gives 0 to 2, so the result is 1 to 3; max below
     * min makes nextInt throw.
     */
    public static int getRandomNum(int min, int max) {
        return min + new Random().nextInt(max - min + 1);

    }
}
