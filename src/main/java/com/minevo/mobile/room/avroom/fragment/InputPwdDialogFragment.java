/*
 * Non-cancelable dialog with a title, a text input, an error text, and confirm and cancel buttons.
 * onCreate reads the title and button labels from the argument bundle, and onCreateView looks up
 * the views. onViewCreated fills the views and routes clicks on both buttons to onClick. show adds
 * the dialog through the caller's transaction and puts it on the back stack.
 */
package com.minevo.mobile.room.avroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.minevo.mobile.R;

/**
 * dialog fragment
 */

public class InputPwdDialogFragment extends DialogFragment implements View.OnClickListener {

    private String title, okLabel, cancelLabel;
    private View rootView;
    private EditText inputView;

    private TextView confirmView;

    private TextView cancelView;

    private TextView titleView;

    private TextView failMsgView;

    @Override
    public void dismiss() {
        // Any exception from the parent dismiss is printed and swallowed, so callers never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            okLabel = arguments.getString("okLabel");
            cancelLabel = arguments.getString("cancelLabel");
        }
        // With cancelable off, the back key and outside touches do not close the dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_pic_login_dialog, container);
        titleView = rootView.findViewById(R.id.pic_login_title);
        inputView = rootView.findViewById(R.id.pic_login_input);
        failMsgView = rootView.findViewById(R.id.pic_login_fail_msg);
        confirmView = rootView.findViewById(R.id.btn_confirm);
        cancelView = rootView.findViewById(R.id.btn_cancel);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputView.requestFocus();
        // getDialog is expected to be non-null here, and resize mode keeps the input and buttons
        // visible when the keyboard opens.
        Window window = getDialog().getWindow();
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Labels missing from the arguments stay null, which TextView shows as empty text.
        titleView.setText(title);
        cancelView.setText(cancelLabel);
        confirmView.setText(okLabel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // fragment open transition
        transaction.setTransition(4097);
        // The null back-stack name still lets a back press pop this dialog, and the returned value
        // is the commit identifier.
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
