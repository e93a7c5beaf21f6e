/*
 * Holds two windows: the dialog itself, whose content is a spinner above a message line, and
 * alertDialog, the single AlertDialog built for a confirmation, OK, edit or list request. Every
 * alert goes through showAlert, which first calls dismissDialog, so the spinner and any earlier
 * alert close before the new one opens. showProgressDialog in turn dismisses the alert before it
 * shows the spinner. Each button listener is checked for null before it runs, so callers may pass
 * null.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.util.List;

/**
 * The screens' dialog helper. As a dialog it is the progress indicator (a spinner with an
 * optional message); it also shows the confirmation, OK/cancel and list dialogs of a screen.
 * One dialog is shown at a time: showing another replaces it, and dismissDialog() closes
 * whichever is showing.
 */
public class LoadingDialog extends AppCompatDialog {

    /** Run when the user confirms. */
    public interface Action {
        void execute();
    }

    /**
     * Callback of showOkCancelDialog; onCancel runs only when the Cancel button is tapped, not
     * when the alert is closed with back or an outside touch.
     */
    public interface OkCancelListener {
        void onOk();

        default void onCancel() {
        }
    }

    /**
     * Same two-button contract as OkCancelListener, for the showConfirmDialog variant with custom
     * button texts.
     */
    public interface DialogCallback {
        void onConfirm();

        default void onCancel() {
        }
    }

    /** Run when the OK button of an OK dialog is tapped. */
    public interface ClickCallback {
        void onClick();
    }

    private final Context context;
    private final TextView messageView;
    /**
     * Null until showAlert and after dismissAlert; after the user closes the alert it stays set
     * but is no longer showing, which is why isDialogShowing also checks isShowing().
     */
    private AlertDialog alertDialog;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        // 20dp of padding around the content, converted to pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        content.addView(messageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The content view is built once here; later calls only change the message text and its
        // visibility.
        setContentView(content);
    }

    // ---------------- progress ----------------

    public void showProgressDialog() {
        showProgressDialog(null, false, false, null);
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, false, false, null);
    }

    public void showProgressDialog(Context context, String message) {
        showProgressDialog(message, false, false, null);
    }

    public void showProgressDialog(String message, boolean cancelable) {
        showProgressDialog(message, cancelable, false, null);
    }

    public void showProgressDialog(String message, boolean cancelable, boolean canceledOnTouchOutside,
                                   DialogInterface.OnCancelListener onCancelListener) {
        // Closes any alert first, so the spinner and a confirmation are never up together.
        dismissAlert();
        messageView.setText(message);
        // A null or empty message hides the text line, leaving the spinner alone.
        messageView.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // A null listener clears the earlier one, so each call replaces all the previous settings.
        setOnCancelListener(onCancelListener);
        // When the spinner is already showing, the new message and flags apply in place without
        // showing it again.
        if (!isShowing()) {
            show();
        }
    }

    public boolean isDialogShowing() {
        // && binds tighter than ||, so this is true when the spinner shows, or when an alert
        // exists and shows.
        return isShowing() || alertDialog != null && alertDialog.isShowing();
    }

    /** Closes the progress indicator or the dialog that is showing. */
    public void dismissDialog() {
        // Alert first, then the spinner; each step does nothing when its window is not showing, so
        // repeated calls have no further effect.
        dismissAlert();
        if (isShowing()) {
            dismiss();
        }
    }

    // ---------------- confirmations ----------------

    public void showOkCancelDialog(CharSequence message, boolean cancelable) {
        showOkCancelDialog(message, null, cancelable, null);
    }

    public void showOkCancelDialog(CharSequence message, boolean cancelable, OkCancelListener listener) {
        showOkCancelDialog(message, null, cancelable, listener);
    }

    public void showOkCancelDialog(CharSequence message, CharSequence title, boolean cancelable, OkCancelListener listener) {
        // AlertDialog buttons close the dialog when tapped, so the listeners need no dismiss of
        // their own.
        showAlert(newBuilder(title, message, cancelable)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onOk();
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (listener != null) listener.onCancel();
                }));
    }

    public void showConfirmDialog(CharSequence message, boolean cancelable, Action action) {
        showConfirmDialog(message, null, cancelable, action);
    }

    public void showConfirmDialog(CharSequence message, CharSequence title, boolean cancelable, Action action) {
        // Cancel gets no listener: it only closes the dialog, and the action does not run.
        showAlert(newBuilder(title, message, cancelable)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (action != null) action.execute();
                })
                .setNegativeButton(android.R.string.cancel, null));
    }

    public void showConfirmDialog(CharSequence message, CharSequence confirmText, CharSequence cancelText,
                                  boolean cancelable, DialogCallback callback) {
        // This variant has no title and takes both button texts from the caller.
        showAlert(newBuilder(null, message, cancelable)
                .setPositiveButton(confirmText, (d, w) -> {
                    if (callback != null) callback.onConfirm();
                })
                .setNegativeButton(cancelText, (d, w) -> {
                    if (callback != null) callback.onCancel();
                }));
    }

    // ---------------- OK dialogs ----------------

    public void showOkDialog(CharSequence message, boolean cancelable, ClickCallback callback) {
        showOkDialog(null, message, null, cancelable, callback);
    }

    public void showOkDialog(CharSequence title, CharSequence message, boolean cancelable, ClickCallback callback) {
        showOkDialog(title, message, null, cancelable, callback);
    }

    /** A message with a title and one button: okText, or OK when okText is empty. */
    public void showOkDialog(CharSequence title, CharSequence message, CharSequence okText, boolean cancelable,
                             ClickCallback callback) {
        // Both a null and an empty okText fall back to the platform's OK label.
        showAlert(newBuilder(title, message, cancelable).setPositiveButton(
                TextUtils.isEmpty(okText) ? context.getText(android.R.string.ok) : okText,
                (d, w) -> {
                    if (callback != null) callback.onClick();
                }));
    }

    /**
     * An OK dialog that may also offer Cancel, which only closes it; with html the message is
     * read as HTML.
     */
    public void showOkDialog(CharSequence message, CharSequence title, boolean cancelable,
                             boolean canceledOnTouchOutside, boolean showCancel, boolean html,
                             ClickCallback callback) {
        // Html.fromHtml turns tags into spans, so the message "<b>Hi</b>" shows a bold Hi; without
        // html the tags show as plain text.
        CharSequence text = html && message != null ? Html.fromHtml(message.toString()) : message;
        AlertDialog.Builder builder = newBuilder(title, text, cancelable)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (callback != null) callback.onClick();
                });
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        showAlert(builder);
        // Must follow showAlert, since alertDialog exists only once the builder has been created;
        // set after show, it still applies to the window already on screen.
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * A one-line text field holding text, with OK and Cancel; onDismiss runs however the dialog
     * closes.
     */
    public void showEditDialog(String text, boolean cancelable, boolean canceledOnTouchOutside,
                               DialogInterface.OnDismissListener onDismiss) {
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setText(text);
        // Built without newBuilder since it has no message; the OK and Cancel buttons carry no
        // listeners and only close the dialog, which fires onDismiss.
        showAlert(new AlertDialog.Builder(context)
                .setView(editText)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(onDismiss));
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    // ---------------- lists ----------------

    public void showCommonPopupDialog(List<TextItem> items, String cancelText) {
        // Same dialog as showListDialog, always cancelable.
        showListDialog(items, cancelText, true);
    }

    public void showListDialog(List<TextItem> items, String cancelText) {
        showListDialog(items, cancelText, true);
    }

    public void showListDialog(final List<TextItem> items, String cancelText, boolean cancelable) {
        // Rows are styled up front; an empty list gives a dialog with only the cancel button.
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = rowText(items.get(i));
        }
        showAlert(new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setItems(titles, (d, which) -> {
                    // which is the tapped row's index in titles; it matches items because both
                    // were filled in the same order.
                    TextItem.OnItemClick click = items.get(which).getOnItemClick();
                    if (click != null) click.onClick();
                })
                .setNegativeButton(cancelText, null));
    }

    /** The row's title in its colour, then its second line, smaller, in the second colour. */
    private static CharSequence rowText(TextItem item) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendColored(text, item.getTitle(), item.getTextColor());
        if (!TextUtils.isEmpty(item.getSecondText())) {
            text.append('\n');
            int start = text.length();
            appendColored(text, item.getSecondText(), item.getSecondTextColor());
            // The span starts after the newline, so only the second line shrinks, to 80% of the
            // size.
            text.setSpan(new RelativeSizeSpan(0.8f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static void appendColored(SpannableStringBuilder text, String part, int color) {
        // Each span covers only the text just appended, from start to the new length, so the title
        // and the second line keep separate colours.
        int start = text.length();
        text.append(part == null ? "" : part);
        if (color != 0) {
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private AlertDialog.Builder newBuilder(CharSequence title, CharSequence message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        // An empty title is left unset, so the dialog shows no empty title row.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder;
    }

    private void showAlert(AlertDialog.Builder builder) {
        // Closes the spinner and any earlier alert before the new one replaces the reference, so
        // no old alert stays open once it can no longer be reached.
        dismissDialog();
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void dismissAlert() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // Cleared even when the user already closed it, so isDialogShowing and later calls see
            // no alert.
            alertDialog = null;
        }
    }
}
