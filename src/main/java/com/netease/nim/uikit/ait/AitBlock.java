package com.netease.nim.uikit.ait;

import java.util.ArrayList;
import java.util.List;

/**
 * One mentioned member and where the mention appears in the input text.
 */
public class AitBlock {

    /**
     * A span of the input text, from start (inclusive) to end (exclusive), that mentions the
     * member.
     */
    public static class AitSegment {
        public int start;
        public int end;

        AitSegment(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public final String account;
    /**
     * The mentioned name as inserted, without the leading "@".
     */
    public final String text;
    public final int type;
    final List<AitSegment> segments = new ArrayList<>();

    AitBlock(String account, String text, int type) {
        this.account = account;
        this.text = text;
        this.type = type;
    }
}
