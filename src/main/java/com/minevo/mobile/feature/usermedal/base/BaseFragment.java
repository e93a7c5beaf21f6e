package com.minevo.mobile.feature.usermedal.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.base.activity.StatusViewHelper;

import dialog.LoadingDialog;

/**
 * Plain fragment base for the medal screens: registers with CoreManager for its @CoreClient
 * callbacks while it exists, runs onSetListener and initiate once the view is created, and offers
 * toasts, the loading dialog and a no-data view. Keys and menu items reach it through BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    private LoadingDialog loadingDialog;
    private StatusViewHelper statusViewHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreManager.addClient(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            if (needSetupStatusBar(statusBarHeight)) {
                v.setPadding(v.getPaddingLeft(), statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
            }
            return insets;
        });
        onSetListener();
        initiate();
    }

    @Override
    public void onDestroyView() {
        if (statusViewHelper != null) {
            statusViewHelper.remove();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        CoreManager.removeClient(this);
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        super.onDestroy();
    }

    /**
     * Whether the root view is padded down by the status bar height.
     */
    protected boolean needSetupStatusBar(int statusBarHeight) {
        return true;
    }

    protected void onSetListener() {
    }

    protected void initiate() {
    }

    /**
     * A key the activity offers first to its visible fragment; true when it was used.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void toast(String toastText) {
        Context context = getContext();
        if (context != null && toastText != null && !toastText.isEmpty()) {
            Toast.makeText(context.getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(@StringRes int strRes) {
        Context context = getContext();
        if (context != null) {
            toast(context.getString(strRes));
        }
    }

    public LoadingDialog getDialogManager() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        return loadingDialog;
    }

    /**
     * Covers the fragment's view with the no-data view showing the message.
     */
    public void showNoData(CharSequence message) {
        if (statusViewHelper == null) {
            statusViewHelper = new StatusViewHelper(getChildFragmentManager());
        }
        statusViewHelper.showNoData(getView(), 0, message, 0);
    }
}
