/*
 * Collects titled rows, each paired with an optional listener, and shows them in an AlertDialog
 * list when show is called. A tap closes the dialog and runs the listener at that row's index.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of actions; tapping one runs it and closes the dialog.
 */
public class CustomAlertDialog {

    /**
     * What an item does when tapped.
     */
    public interface OnItemClickListener {
        void onClick();
    }

    private final Context context;
    /**
     * items and listeners are parallel lists. addItem appends to both, so the index of a tapped
     * row finds its listener.
     */
    private final List<CharSequence> items = new ArrayList<>();
    private final List<OnItemClickListener> listeners = new ArrayList<>();
    private CharSequence title;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void addItem(CharSequence item, OnItemClickListener listener) {
        items.add(item);
        listeners.add(listener);
    }

    public void show() {
        // Title and items are read when show runs. Items added later do not appear in a dialog
        // already shown.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new CharSequence[0]), (dialog, which) -> {
                    // The dialog closes before the action runs. A null listener only closes it.
                    dialog.dismiss();
                    OnItemClickListener listener = listeners.get(which);
                    if (listener != null) {
                        listener.onClick();
                    }
                })
                .show();
    }
}
