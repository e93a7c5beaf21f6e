/*
 * Declares the view references and static factories for dialog_cp_declaration_edit. That layout
 * has a text view, a radio group with two radio buttons, an edit text, another text view and three
 * DrawableTextView buttons under a LinearLayoutCompat root. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the overloads that take one. Those bind
 * or inflate R.layout.dialog_cp_declaration_edit and cast the result. The concrete subclass
 * supplies every view through the protected constructor, whose parameter names and order differ
 * from the field declarations.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogCpDeclarationEditBinding extends ViewDataBinding {
    public final DrawableTextView cancelButton;
    /**
     * confirmButton and confirmEnableButton are separate views, and nothing in this class switches
     * between them.
     */
    public final DrawableTextView confirmButton;
    public final DrawableTextView confirmEnableButton;
    public final EditText inputEdit;
    public final RadioButton customRadio;
    public final TextView cpUserNameText;
    public final RadioButton defaultRadio;
    public final RadioGroup descRadioGroup;
    public final TextView nameLengthText;

    public final LinearLayoutCompat rootLayout;

    /**
     * The order is root, name text, cancel, confirm, confirm-enable, edit text, custom radio,
     * default radio, radio group, length text. rbCunstom goes to customRadio and maxLength goes to
     * nameLengthText. Several neighbours share a type, such as the three DrawableTextViews and the
     * two RadioButtons, so a swapped argument would compile and cross two fields without any
     * error.
     */
    protected DialogCpDeclarationEditBinding(Object bindingComponent, View root, int localFieldCount,
                                             LinearLayoutCompat rootLayout,
                                             TextView cpNameTv, DrawableTextView dtCancel,
                                             DrawableTextView dtConfirm, DrawableTextView dtConfirmEnable,
                                             EditText editText, RadioButton rbCunstom, RadioButton rbDefault,
                                             RadioGroup rgDesc, TextView maxLength) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cpUserNameText = cpNameTv;
        this.cancelButton = dtCancel;
        this.confirmButton = dtConfirm;
        this.confirmEnableButton = dtConfirmEnable;
        this.inputEdit = editText;
        this.customRadio = rbCunstom;
        this.defaultRadio = rbDefault;
        this.descRadioGroup = rgDesc;
        this.nameLengthText = maxLength;
    }

    public static DialogCpDeclarationEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCpDeclarationEditBinding inflate(LayoutInflater inflater) {
        // Ends in an inflate with a null parent and no attach, so the caller places the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCpDeclarationEditBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCpDeclarationEditBinding bind(View view, Object component) {
        // The cast assumes that the view came from dialog_cp_declaration_edit.
        return (DialogCpDeclarationEditBinding)bind(component, view, R.layout.dialog_cp_declaration_edit);
    }

    @Deprecated
    public static DialogCpDeclarationEditBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot,
                                                         Object component) {
        return (DialogCpDeclarationEditBinding)inflateInternal(inflater, R.layout.dialog_cp_declaration_edit,
                root, attachToRoot, component);
    }

    @Deprecated
    public static DialogCpDeclarationEditBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        // A null parent and false mean that the root is returned unattached, for the caller to add
        // to a container.
        return (DialogCpDeclarationEditBinding)inflateInternal(inflater, R.layout.dialog_cp_declaration_edit,
                null, false, component);
    }
}
