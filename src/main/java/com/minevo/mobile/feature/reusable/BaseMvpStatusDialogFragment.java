/*
 * Base class for MVP dialog fragments that build their content from a layout id or a custom view
 * and then style the dialog window through overridable hooks. The lifecycle runs in a fixed order.
 * onAttach stores the context, and onCreate passes non-null arguments to initArguments.
 * onCreateView builds the view and configures the window. onViewCreated then runs initViews,
 * initData and onAfterViews in turn. show and dismiss both tolerate state loss, and dismiss also
 * swallows any exception it hits.
 */
package com.minevo.mobile.feature.reusable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelridor.erban.libcommon.base.AbstractMvpDialogFragment;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.minevo.mobile.R;

import permission.PermissionHelper.PermissionCallbacks;

public abstract class BaseMvpStatusDialogFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends AbstractMvpDialogFragment<V, P> implements PermissionCallbacks {

    protected Context context;

    /**
     * 设置窗口属性
     *
     * @param window dialog window
     */
    private void initWindowLayout(final Window window) {
        // Background, animation, gravity and size are applied in that order, each taken from an
        // overridable hook.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(setWindowAnimations());
        window.setGravity(setGravity());
        setWindowLayout(window);
    }

    @SuppressWarnings("unused")
    protected int setWindowAnimations() {
        return R.style.WindowScaleAnimationStyle;
    }

    /**
     * 视图和数据初始化之后调用
     */
    protected void onAfterViews() {
    }

    /**
     * 设置layout，返回 0 时使用 createCustomView
     */
    protected int getLayoutId() {
        return 0;
    }

    protected View createCustomView() {
        return null;
    }

    /**
     * 设置窗口宽高
     *
     * @param window Dialog
     */
    protected void setWindowLayout(Window window) {
        // Full width and full screen height by default; subclasses override this for a smaller
        // dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight());
    }

    /**
     * 设置Gravity
     *
     * @return Gravity
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * 初始化 getArguments 传过来的数据
     *
     * @param bundle bundle
     */
    protected void initArguments(Bundle bundle) {

    }

    /**
     * 创建view
     *
     * @param view Dialog view
     */
    protected abstract void initViews(View view, Bundle savedInstanceState);

    /**
     * 创建View 数据
     */
    protected abstract void initData();

    /**
     * The returned value goes to setCancelable, so the default false stops both back-press and
     * outside-touch dismissal.
     */
    protected boolean setOnTouchOutSideCancel() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        // Stored for subclasses before super.onAttach runs.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 获取window对象
        Window window = getDialog().getWindow();
        View view;
        if (getLayoutId() != 0){
            // The window's content frame is passed only as the parent for layout params;
            // attachToRoot is false, so the fragment attaches the returned view itself.
            view = inflater.inflate(getLayoutId(), ((ViewGroup) window.findViewById(android.R.id.content)), false);
        } else {
            view = createCustomView();
        }
        // The window is styled after the view is built and before it is returned.
        initWindowLayout(window);
        setCancelable(setOnTouchOutSideCancel());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view, savedInstanceState);
        initData();
        onAfterViews();
    }

    @Override
    public void dismiss() {
        try {
            // Dismisses even after the host has saved its state; any exception is only printed,
            // never rethrown.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment through a transaction instead of the framework show, and commits with
        // state loss allowed so a call after onSaveInstanceState does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
