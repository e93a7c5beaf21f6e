/*
 * Joins several tag values into one bracketed string for use as a log tag.
 */
package com.qualerix.library_utils.log;

public class Tags {

    public final Object[] mTags;

    public Tags(Object... tags) {
        this.mTags = tags;
    }

    @Override
    public String toString() {
        // A null or empty array gives "EmptyTags"; otherwise each value is wrapped, so new
        // Tags("net", 3) gives "[net][3]" and a null element gives "[null]".
        if ((this.mTags == null) || (this.mTags.length == 0))
            return "EmptyTags";
        StringBuilder sb = new StringBuilder();
        for (Object tag : this.mTags) {
            sb.append('[');
            sb.append(tag);
            sb.append(']');
        }
        return sb.toString();
    }
}
