/*
 * Lifecycle callbacks call the protected hooks in a fixed order. onCreate hands the arguments to
 * initArguments. onCreateView keeps the view from createContentView in contentView, which is then
 * passed to initViews before afterViewCreated. Every onStart styles the dialog window from the
 * gravity, animation, layout and outside-touch hooks. The status calls go through statusViews(),
 * so the StatusViewHelper exists only once one of them has run, and like the LoadingDialog it is
 * cleaned up only if it was created.
 */
package com.minevo.mobile.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.StatusViewHelper;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import dialog.LoadingDialog;

/**
 * Base dialog fragment: the content comes from createContentView() (by default getLayoutId()
 * inflated), initViews and afterViewCreated follow; the window takes the subclass's gravity,
 * animations, layout and cancel-on-touch-outside. While created it is registered with
 * CoreManager. Status views (loading, no data, network error) cover the content.
 */
public abstract class BaseStatusDialogFragment extends AppCompatDialogFragment {

    /**
     * Set in onAttach. toast checks it for null because a call before attach finds it unset.
     */
    protected Context mContext;

    /**
     * Set in onCreateView. While it is null, getStatusContainer also returns null.
     */
    private View contentView;
    private LoadingDialog loadingDialog;
    private StatusViewHelper statusViewHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments runs only when a bundle was set, so overrides get a non-null bundle, but a
        // fragment created without arguments never reaches that hook.
        Bundle arguments = getArguments();
        if (arguments != null) {
            initArguments(arguments);
        }
        // Added here and removed in onDestroy, so the registration spans the fragment's created
        // life, not just the life of its view.
        CoreManager.addClient(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = createContentView();
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews receives the same view that onCreateView returned, and afterViewCreated runs
        // only after initViews has finished.
        initViews(view, savedInstanceState);
        afterViewCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // There is no dialog when the fragment is not shown as one, so there is no window to
        // style.
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(setOnTouchOutSideCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the content view's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(setGravity());
            int animations = setWindowAnimations();
            // 0 keeps the theme's animations. The style is applied only for a non-zero id.
            if (animations != 0) {
                window.setWindowAnimations(animations);
            }
            // This runs on every onStart, so the layout is applied again each time the dialog
            // returns to the foreground.
            setWindowLayout(window);
        }
    }

    @Override
    public void onDestroyView() {
        // The helper is null unless a status method ran. Its views are removed before the view
        // hierarchy is torn down.
        if (statusViewHelper != null) {
            statusViewHelper.remove();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        CoreManager.removeClient(this);
        // loadingDialog is non-null only if getDialogManager was called.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        super.onDestroy();
    }

    // ---------------- hooks ----------------

    @LayoutRes
    protected int getLayoutId() {
        // 0 names no layout, so a subclass must override this or createContentView, or the inflate
        // call there throws.
        return 0;
    }

    protected View createContentView() {
        // With a null parent, the layout root's size params are not applied; the window size comes
        // from setWindowLayout instead.
        return LayoutInflater.from(requireContext()).inflate(getLayoutId(), null, false);
    }

    protected void initArguments(Bundle arguments) {
    }

    protected void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    protected void afterViewCreated() {
    }

    protected int setGravity() {
        return Gravity.CENTER;
    }

    /** Window animation style, 0 for none. */
    protected int setWindowAnimations() {
        return 0;
    }

    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    /** Full width and content height by default. */
    protected void setWindowLayout(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** Called when the user taps the network-error status to load again. */
    protected void onReloadData() {
    }

    // ---------------- helpers ----------------

    protected boolean checkActivityValid() {
        Activity activity = getActivity();
        // True only while the fragment is added and its activity is neither finishing nor
        // destroyed.
        return isAdded() && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public LoadingDialog getDialogManager() {
        if (loadingDialog == null) {
            // Created on first use with requireContext, so that first call throws
            // IllegalStateException if it happens while the fragment is detached.
            loadingDialog = new LoadingDialog(requireContext());
        }
        return loadingDialog;
    }

    public void toast(String text) {
        if (mContext != null && text != null && !text.isEmpty()) {
            // The application context keeps the toast from referencing the host activity. Null or
            // empty text shows nothing.
            Toast.makeText(mContext.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(@StringRes int resId) {
        if (mContext != null) {
            // The resolved string goes through toast(String), so an empty resource string also
            // shows nothing.
            toast(mContext.getString(resId));
        }
    }

    private StatusViewHelper statusViews() {
        if (statusViewHelper == null) {
            // Built on the child fragment manager, which exists only while attached, so this
            // fragment is the one that owns the status views.
            statusViewHelper = new StatusViewHelper(getChildFragmentManager());
        }
        return statusViewHelper;
    }

    /** The view status views cover: the content's status_layout if it has one, else the content. */
    protected View getStatusContainer() {
        // Example: if the layout has a view with id status_layout below a title bar, status views
        // cover only that view and the title bar stays visible; without it, the whole content is
        // covered.
        View statusLayout = contentView == null ? null : contentView.findViewById(R.id.status_layout);
        return statusLayout != null ? statusLayout : contentView;
    }

    public void showLoading() {
        showLoading(getStatusContainer());
    }

    public void showLoading(View view) {
        statusViews().showLoading(view);
    }

    public void showNoData() {
        showNoData(0, null);
    }

    public void showNoData(@DrawableRes int drawable, CharSequence message) {
        statusViews().showNoData(getStatusContainer(), drawable, message, 0);
    }

    public void showNetworkErr() {
        // A tap on the error view calls onReloadData, which does nothing unless overridden.
        statusViews().showNetworkError(getStatusContainer(), v -> onReloadData());
    }

    public void hideStatus() {
        // This goes through statusViews, so calling it before any status was shown first creates
        // an empty helper.
        statusViews().remove();
    }
}
