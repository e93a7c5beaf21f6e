/*
 * Keeps the @-mention model in step with edits to a text field. The TextWatcher callbacks record
 * where an edit happened and whether it removed text, and afterTextChanged replays that into the
 * model. addAitMember inserts a mention at the last edit position through the listener, and a
 * backspace at the end of a mention removes the whole mention. The suppressed flag makes the
 * watcher skip edits it caused itself.
 */
package com.minevo.mobile.room;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.nim.uikit.ait.AitBlock;
import com.netease.nim.uikit.ait.AitContactsModel;
import com.netease.nim.uikit.ait.AitTextChangeListener;

//房间@text变化监听
public class AitTextWatcher implements TextWatcher {

    private AitContactsModel aitContacts = new AitContactsModel();

    private AitTextChangeListener listener;

    private int editEnd;

    private int textStart;

    private int textCount;

    private int textBefore;

    private boolean deleting;

    private boolean suppressed = false;

    private void onTextEdited(Editable editable, int start, int count, boolean after) {
        // Cursor position after the edit: the start of a deletion, or the end of inserted text;
        // addAitMember inserts there.
        editEnd = after ? start : start + count;
        // Edits made by the listener inside removeAitOnDelete or insertAitText arrive here while
        // suppressed is set; the model is already updated there, so counting them again would
        // shift it twice.
        if (suppressed) {
            return;
        }
        if (after) {
            // Deleting one character at 7 gives start 7 and count 1, so 8 is the end position
            // checked for a mention.
            if (!removeAitOnDelete(start + count, count)) { // 当前位置 + 删除字符数
                aitContacts.onDeleteText(start + count, count);
            }
        } else if (count > 0 && editable.length() >= start + count) {
            CharSequence s = editable.subSequence(start, start + count);
            if (s == null) {
                return;
            }

            aitContacts.onInsertText(start, s.toString());
        }
    }

    private boolean removeAitOnDelete(int after, int count) {
        // Only a single-character deletion can remove a whole mention; larger deletions just shift
        // the model.
        if (count != 1) return false;
        AitBlock.AitSegment aitSegment = aitContacts.findAitSegmentByEndPos(after);
        if (aitSegment != null) {
            int end = after;
            int start = aitSegment.start;
            int len = end - start;
            if (listener != null) {
                suppressed = true;
                listener.onTextDelete(start, len);
                suppressed = false;
            }

            // For a mention "@Bob " starting at 3 and a backspace ending at 8, len is 5, so the
            // whole segment from 3 to 8 is dropped.
            aitContacts.onDeleteText(after, len);
            return true;
        }
        return false;
    }

    private void insertAitText(String account, String name, int type, int pos, boolean isFromAitList) {
        name = name + " ";
        String aitName = isFromAitList ? "@" + name : name;
        if (listener != null) {
            suppressed = true;
            listener.onTextAdd(aitName, pos, aitName.length()); // 改变文本
            suppressed = false;
        }
        aitContacts.onInsertText(pos, aitName);
        // From the list, the new text itself starts with "@" at pos; otherwise the "@" typed by
        // the user is taken to sit one character before pos.
        int realPos = isFromAitList ? pos : pos - 1;

        aitContacts.addRoomAitMember(account, name, type, realPos);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 根据文本变化调整@列表
        onTextEdited(editable, textStart, deleting ? textBefore : textCount, deleting);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // True when more characters are removed than added, so replacements that shrink the text
        // count as deletions.
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { // 已经发生的文本变化
        textStart = start;
        textCount = count;
        this.textBefore = before;
    }

    public AitBlock getFirstAitMember() {
        return aitContacts.getFirstAitMember();
    }

    public void addAitMember(String account, String aitName) {
        insertAitText(account, aitName, 2, editEnd, true);
    }

    public void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }

    public void reset() {
        aitContacts.reset();
        editEnd = 0;
        suppressed = false;
    }

    public void setListener(AitTextChangeListener listener) {
        this.listener = listener;
    }
}
