/*
 * Ties a fixed position to a click handler, so one ClickCallback can serve many views and learn
 * which index was clicked.
 */
package app.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public IndexedClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Passes the stored position first, then the clicked view.
        callback._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }
}
