package com.minevo.mobile.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.base.activity.StatusViewHelper;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.erban.libcommon.base.factory.BaseMvpProxy;
import com.pelridor.erban.libcommon.base.factory.PresenterMvpFactory;
import com.pelridor.erban.libcommon.base.factory.PresenterMvpFactoryImpl;
import com.pelridor.erban.libcommon.base.factory.PresenterProxyInterface;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import dialog.LoadingDialog;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the MVP fragments. The presenter named by the subclass's @CreatePresenter is created in
 * onCreate and given this fragment as its view until onDestroy; the fragment is registered with
 * CoreManager meanwhile. The view is built from getRootLayoutId() (or getRootLayout), then
 * onFindViews, onSetListener and initiate run; onLazyLoadData runs the first time the fragment
 * is resumed. Status views, toasts, the dialog helper and a CompositeDisposable are offered as in
 * the activity base.
 */
public abstract class BaseMvpFragment<V, P extends AbstractMvpPresenter<V>> extends Fragment
        implements PresenterProxyInterface<V, P>, IMvpBaseView {

    private static final String KEY_PRESENTER_STATE = "key_presenter_state";

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;
    protected View mView;
    public CompositeDisposable compositeDisposable;

    private final BaseMvpProxy<V, P> mvpProxy =
            new BaseMvpProxy<>(PresenterMvpFactoryImpl.<V, P>createFactory(getClass()));

    private LoadingDialog loadingDialog;
    private StatusViewHelper statusViewHelper;
    /** True once onLazyLoadData has run. */
    protected boolean mIsLoaded;
    private boolean clickReload = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        if (savedInstanceState != null) {
            mvpProxy.onRestoreInstanceState(savedInstanceState.getBundle(KEY_PRESENTER_STATE));
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            onInitArguments(arguments);
        }
        mvpProxy.onResume((V) this);
        CoreManager.addClient(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = getRootLayout(inflater, container);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            if (needSetupStatusBar(statusBarHeight)) {
                v.setPadding(v.getPaddingLeft(), statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
            }
            return insets;
        });
        onFindViews();
        onSetListener();
        initiate();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsLoaded) {
            mIsLoaded = true;
            onLazyLoadData();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_PRESENTER_STATE, mvpProxy.onSaveInstanceState());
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
        compositeDisposable.dispose();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        mvpProxy.onDestroy();
        super.onDestroy();
    }

    // ---------------- hooks ----------------

    @LayoutRes
    protected int getRootLayoutId() {
        return 0;
    }

    /** The root view; by default inflated from getRootLayoutId(). */
    protected View getRootLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(getRootLayoutId(), container, false);
    }

    protected void onInitArguments(Bundle bundle) {
    }

    protected void onFindViews() {
    }

    protected void onSetListener() {
    }

    protected void initiate() {
    }

    /** Runs once, the first time the fragment is resumed. */
    protected void onLazyLoadData() {
    }

    /** Whether the root view is padded below the status bar of the given height. */
    protected boolean needSetupStatusBar(int statusBarHeight) {
        return false;
    }

    /** Called when the user taps the network-error status to load again. */
    protected void onReloadData() {
    }

    // ---------------- presenter ----------------

    @Override
    public P getMvpPresenter() {
        return mvpProxy.getMvpPresenter();
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mvpProxy.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory) {
        mvpProxy.setPresenterFactory(presenterFactory);
    }

    protected FragmentActivity mActivity() {
        return requireActivity();
    }

    /** Whether the fragment is added to an activity that is neither finishing nor destroyed. */
    protected boolean checkActivityValid() {
        FragmentActivity activity = getActivity();
        return isAdded() && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The host activity when it is a BaseMvpActivity, otherwise null. */
    public BaseMvpActivity<?, ?> getBaseMvpActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseMvpActivity ? (BaseMvpActivity<?, ?>) activity : null;
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    // ---------------- IMvpBaseView ----------------

    @Override
    public void toast(String toastText) {
        if (mContext != null && toastText != null && !toastText.isEmpty()) {
            Toast.makeText(mContext.getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toast(@StringRes int strRes) {
        if (mContext != null) {
            toast(mContext.getString(strRes));
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The default answer to "not enough coins": a notice that the balance is short. */
    @Override
    public void showChargeDialog() {
        toast(R.string.s_insufficient_balance);
    }

    // ---------------- dialogs ----------------

    public LoadingDialog getDialogManager() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        return loadingDialog;
    }

    public void showDialog(DialogFragment dialog) {
        if (isAdded() && !getChildFragmentManager().isStateSaved()) {
            dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    // ---------------- status views ----------------

    private StatusViewHelper statusViews() {
        if (statusViewHelper == null) {
            statusViewHelper = new StatusViewHelper(getChildFragmentManager());
        }
        return statusViewHelper;
    }

    /** The view status views cover: the layout's status_layout if it has one, else the root. */
    protected View getStatusContainer() {
        View statusLayout = mView == null ? null : mView.findViewById(R.id.status_layout);
        return statusLayout != null ? statusLayout : mView;
    }

    public void showLoading() {
        showLoading(getStatusContainer());
    }

    public void showLoading(View view) {
        statusViews().showLoading(view);
    }

    public void showNoData() {
        showNoData(getStatusContainer(), 0, null, 0);
    }

    public void showNoData(@DrawableRes int drawable, CharSequence message) {
        showNoData(getStatusContainer(), drawable, message, 0);
    }

    public void showNoData(View view, int drawable, CharSequence message, int backgroundColor) {
        statusViews().showNoData(view, drawable, message, backgroundColor);
    }

    /** Whether tapping the network-error status calls onReloadData. */
    public void setClickReload(boolean clickReload) {
        this.clickReload = clickReload;
    }

    public void showNetworkErr() {
        statusViews().showNetworkError(getStatusContainer(), clickReload ? v -> onReloadData() : null);
    }

    public void hideStatus() {
        statusViews().remove();
    }
}
