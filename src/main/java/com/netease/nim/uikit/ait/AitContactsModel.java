package com.netease.nim.uikit.ait;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The members mentioned in an input box, kept in step with the edits of its text. A mention that
 * an edit cuts into is dropped.
 */
public class AitContactsModel {

    private final Map<String, AitBlock> blocks = new LinkedHashMap<>();

    /**
     * Records that "@" + name was put at start for account.
     */
    public void addRoomAitMember(String account, String name, int type, int start) {
        AitBlock block = blocks.get(account);
        if (block == null) {
            block = new AitBlock(account, name, type);
            blocks.put(account, block);
        }
        block.segments.add(new AitBlock.AitSegment(start, start + 1 + name.length()));
    }

    /**
     * The first member still mentioned, or null.
     */
    public AitBlock getFirstAitMember() {
        for (AitBlock block : blocks.values()) {
            if (!block.segments.isEmpty()) {
                return block;
            }
        }
        return null;
    }

    /**
     * The mention that ends at end, or null.
     */
    public AitBlock.AitSegment findAitSegmentByEndPos(int end) {
        for (AitBlock block : blocks.values()) {
            for (AitBlock.AitSegment segment : block.segments) {
                if (segment.end == end) {
                    return segment;
                }
            }
        }
        return null;
    }

    /**
     * text was inserted at start.
     */
    public void onInsertText(int start, String text) {
        int length = text.length();
        Iterator<AitBlock> blockIterator = blocks.values().iterator();
        while (blockIterator.hasNext()) {
            AitBlock block = blockIterator.next();
            Iterator<AitBlock.AitSegment> iterator = block.segments.iterator();
            while (iterator.hasNext()) {
                AitBlock.AitSegment segment = iterator.next();
                if (start <= segment.start) {
                    segment.start += length;
                    segment.end += length;
                } else if (start < segment.end) {
                    iterator.remove();
                }
            }
            if (block.segments.isEmpty()) {
                blockIterator.remove();
            }
        }
    }

    /**
     * The length characters before end were deleted.
     */
    public void onDeleteText(int end, int length) {
        int start = end - length;
        Iterator<AitBlock> blockIterator = blocks.values().iterator();
        while (blockIterator.hasNext()) {
            AitBlock block = blockIterator.next();
            Iterator<AitBlock.AitSegment> iterator = block.segments.iterator();
            while (iterator.hasNext()) {
                AitBlock.AitSegment segment = iterator.next();
                if (end <= segment.start) {
                    segment.start -= length;
                    segment.end -= length;
                } else if (start < segment.end) {
                    iterator.remove();
                }
            }
            if (block.segments.isEmpty()) {
                blockIterator.remove();
            }
        }
    }

    public void reset() {
        blocks.clear();
    }
}
