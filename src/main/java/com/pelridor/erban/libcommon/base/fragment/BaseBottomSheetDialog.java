/*
 * Base class for bottom-sheet dialogs whose onCreate registers the dialog with CoreManager, sets
 * the subclass layout, applies the outside-touch policy and full-window size, then calls initView
 * and onLoadData in that order. onDetachedFromWindow removes the registration again. Callers
 * attach one of two callback listener types, and dismiss clears both before closing. show and
 * dismiss print any exception instead of passing it on.
 */
package com.pelridor.erban.libcommon.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public abstract class BaseBottomSheetDialog<T> extends BottomSheetDialog {
    /**
     * context
     */
    protected Context mContext = getContext();

    /**
     * callBack listener
     */
    private SingleBtnClickListener<T> listener;
    /**
     * Kept separately from the single-button listener, so a dialog can hold one of each at the
     * same time.
     */
    private BtnClickListener<T> btnClickListener;

    public BaseBottomSheetDialog(@NonNull Context context) {
        this(context, R.style.ErbanBottomSheetDialog);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreManager.addClient(this);
        // Subclasses override setContentLayout to supply the layout resource; the default 0 names
        // no layout.
        setContentView(setContentLayout());
        setCanceledOnTouchOutside(setOnTouchOutSideCancel());
        // Runs after setContentView because the design_bottom_sheet container it restyles is
        // created when the content is set.
        setWindowSize();
        // initView runs before onLoadData, so views already exist when data loading starts.
        initView();
        onLoadData();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the superclass detaches, pairing with the addClient call in onCreate.
        CoreManager.removeClient(this);
        super.onDetachedFromWindow();
    }

    protected void onLoadData() {

    }

    protected int setContentLayout() {
        return 0;
    }

    /**
     * init view
     */
    public abstract void initView();

    /**
     * set window layout
     */
    private void setWindowSize() {
        Window window = getWindow();
        if (window != null) {
            // Makes the sheet container's own background transparent, so only the subclass
            // layout's background is drawn.
            window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * set dismiss outside touch
     */
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Both listeners are nulled before closing, so the dialog no longer holds the callers'
        // callbacks once dismissed.
        if (getSingleClickListener() != null) {
            setOnSingleBtnClickListener(null);
        }
        if (getBtnClickListener() != null) {
            setOnBtnClickListener(null);
        }

        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setOnSingleBtnClickListener(SingleBtnClickListener<T> listener) {
        this.listener = listener;
    }

    protected SingleBtnClickListener<T> getSingleClickListener() {
        return listener;
    }

    public void setOnBtnClickListener(BtnClickListener<T> btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    protected BtnClickListener<T> getBtnClickListener() {
        return btnClickListener;
    }

    protected int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    protected int getScreenWidth(float margin) {
        // Subtracts a dp margin converted to pixels, e.g. a 1080 px screen with a 16 dp margin at
        // density 3 gives 1080 - 48 = 1032.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(margin);
    }
}
