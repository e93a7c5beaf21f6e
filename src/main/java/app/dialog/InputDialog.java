/*
 * Shows a full-window dialog with a title, one text field and a confirm label. The constructor
 * builds and binds every view at once, so clearInput() and clicks work before show(). Taps on the
 * background or the content box first close the soft keyboard if it is open. Only a background tap
 * made while the keyboard is already closed dismisses the dialog. The confirm label hands the
 * current text to the InputCallback without closing the dialog, so dismissal or clearInput() is
 * left to the caller.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.minevo.mobile.R;

public class InputDialog extends AppCompatDialog implements View.OnClickListener
{
    /**
     * Kept from initView so onClick can fetch the InputMethodManager.
     */
    private Context      context;
    private TextView     titleTextView;
    private TextView     okTextView;
    private EditText    contentEditText;

    private String title;
    private String okText;

    private InputCallback callback;

    public InputDialog(Context context, String title, String okText, InputCallback callback)
    {
        super(context, R.style.mateDialogStyle);
        this.title = title;
        this.okText = okText;
        this.callback = callback;
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        setContentView(R.layout.dialog_input);
        // -1 is MATCH_PARENT, so root_layout spans the whole window and catches taps outside the
        // content box.
        getWindow().setLayout(-1, -1);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        titleTextView = findViewById(R.id.title_text_view);
        okTextView = findViewById(R.id.tv_ok);
        contentEditText = findViewById(R.id.et_content);

        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);

        titleTextView.setText(title);
        okTextView.setText(okText);
    }

    private boolean isKeyboardShown()
    {
        // Any gap between the root view's bottom and the visible frame's bottom counts as an open
        // keyboard. For example, a root height of 2000 and a visible bottom of 1200 give 800 > 0,
        // so the result is true; equal values give 0, so false.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return (getWindow().getDecorView().getRootView().getHeight() - rect.bottom) > 0;
    }

    public void clearInput()
    {
        if (contentEditText != null)
        {
            contentEditText.setText("");
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // A tap on the content box only closes an open keyboard and never dismisses. Because
            // ll_content handles the click itself, taps inside the box do not reach root_layout's
            // dismiss path.
            case R.id.ll_content:
            {
                final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isKeyboardShown())
                {
                    // Focus moves off the EditText onto the OK label, then the keyboard is hidden
                    // using the decor view's window token.
                    okTextView.requestFocus();
                    View currentFocus = getWindow().peekDecorView();
                    if (currentFocus != null)
                    {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }
            break;
            // With the keyboard open, a background tap only closes the keyboard, so closing both
            // the keyboard and the dialog takes two taps.
            case R.id.root_layout:
            {
                final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isKeyboardShown())
                {
                    okTextView.requestFocus();
                    View currentFocus = getWindow().peekDecorView();
                    if (currentFocus != null)
                    {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }else{
                    dismiss();
                }
            }
            break;
            case R.id.tv_ok:
                // The dialog stays open after the callback. A null callback makes the tap do
                // nothing.
                if (callback != null)
                {
                    callback.onInput(contentEditText.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show()
    {
        // Exceptions from super.show(), such as showing after the host window is gone, are printed
        // rather than thrown to the caller.
        try
        {
            super.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public interface InputCallback
    {
        void onInput(String input);
    }
}
