package com.minevo.mobile.base.activity;

import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;

import com.minevo.mobile.R;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.BaseMvpProxy;
import com.pelridor.erban.libcommon.base.factory.PresenterMvpFactory;
import com.pelridor.erban.libcommon.base.factory.PresenterMvpFactoryImpl;
import com.pelridor.erban.libcommon.base.factory.PresenterProxyInterface;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

import dialog.LoadingDialog;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the MVP activities. The presenter named by the subclass's @CreatePresenter is created
 * in onCreate and given this activity as its view until onDestroy. The activity is registered
 * with CoreManager while alive, so its @CoreClient methods receive core events. It also offers
 * toasts, the dialog helper, status views (loading, no data, network error) over the content,
 * runtime permission checks and a CompositeDisposable cleared on destroy.
 */
public abstract class BaseMvpActivity<V, P extends AbstractMvpPresenter<V>> extends AppCompatActivity
        implements PresenterProxyInterface<V, P>, IMvpBaseView {

    private static final String KEY_PRESENTER_STATE = "key_presenter_state";
    private static final int REQUEST_CODE_PERMISSION = 0x4d50;

    protected final String TAG = getClass().getSimpleName();

    public CompositeDisposable mCompositeDisposable;

    private final BaseMvpProxy<V, P> mvpProxy =
            new BaseMvpProxy<>(PresenterMvpFactoryImpl.<V, P>createFactory(getClass()));

    private LoadingDialog loadingDialog;
    private StatusViewHelper statusViewHelper;
    private PermissionCallback pendingPermissionCallback;
    private int pendingPermissionRationale;

    /** Called when all permissions asked through checkPermission are granted. */
    public interface PermissionCallback {
        void onGranted();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
        if (savedInstanceState != null) {
            mvpProxy.onRestoreInstanceState(savedInstanceState.getBundle(KEY_PRESENTER_STATE));
        }
        mvpProxy.onResume((V) this);
        if (isPortraitOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        int statusBarColor = Color.WHITE;
        if (initStatusBar(statusBarColor)) {
            getWindow().setStatusBarColor(statusBarColor);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }
        CoreManager.addClient(this);
    }

    /**
     * Screens are held in portrait; a translucent screen answers false, since a fixed orientation
     * is refused for it.
     */
    protected boolean isPortraitOrientation() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_PRESENTER_STATE, mvpProxy.onSaveInstanceState());
    }

    @Override
    protected void onDestroy() {
        CoreManager.removeClient(this);
        mCompositeDisposable.dispose();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        mvpProxy.onDestroy();
        super.onDestroy();
    }

    /**
     * Lets the subclass set up the status bar itself: return false to keep the window's own; by
     * default the status bar takes the given colour with dark icons.
     */
    protected boolean initStatusBar(int color) {
        return true;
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

    protected long getCurrentUserId() {
        IAuthCore authCore = CoreManager.getCore(IAuthCore.class);
        return authCore == null ? 0L : authCore.getCurrentUid();
    }

    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    // ---------------- IMvpBaseView ----------------

    @Override
    public void toast(String toastText) {
        if (toastText != null && !toastText.isEmpty()) {
            Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toast(@StringRes int strRes) {
        toast(getString(strRes));
    }

    @Override
    public void dismissDialog() {
        getDialogManager().dismissDialog();
    }

    /** The default answer to "not enough coins": a notice that the balance is short. */
    @Override
    public void showChargeDialog() {
        toast(R.string.s_insufficient_balance);
    }

    // ---------------- dialogs ----------------

    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    public LoadingDialog getDialogManager() {
        return getLoadingDialog();
    }

    /** Keeps the subscription until the activity is destroyed. */
    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void showDialog(DialogFragment dialog) {
        if (isAlive() && !getSupportFragmentManager().isStateSaved()) {
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    /** Hooks the title bar's back button (or the given view) to {@link #onBackClickHook()}. */
    public void back(View view) {
        if (view instanceof AppToolBar) {
            ((AppToolBar) view).setOnBackBtnListener(v -> onBackClickHook());
        } else if (view != null) {
            view.setOnClickListener(v -> onBackClickHook());
        }
    }

    /** What the title bar's back button does; by default it closes the screen. */
    public void onBackClickHook() {
        finish();
    }

    // ---------------- status views ----------------

    private StatusViewHelper statusViews() {
        if (statusViewHelper == null) {
            statusViewHelper = new StatusViewHelper(getSupportFragmentManager());
        }
        return statusViewHelper;
    }

    /** The view status views cover: the layout's status_layout if it has one, else the content. */
    protected View getStatusContainer() {
        View statusLayout = findViewById(R.id.status_layout);
        return statusLayout != null ? statusLayout : findViewById(android.R.id.content);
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

    public void showNoDataMessage(CharSequence message) {
        showNoData(getStatusContainer(), 0, message, 0);
    }

    public void showNoData(View view, int drawable, CharSequence message, int backgroundColor) {
        statusViews().showNoData(view, drawable, message, backgroundColor);
    }

    public void showNetworkError() {
        statusViews().showNetworkError(getStatusContainer(), v -> onReloadData());
    }

    public void hideStatus() {
        removeStatusFragment();
    }

    public void removeStatusFragment() {
        statusViews().remove();
    }

    /** Called when the user taps the network-error status to load again. */
    protected void onReloadData() {
    }

    // ---------------- permissions ----------------

    /**
     * Runs callback at once if every permission is granted, otherwise asks for the missing ones
     * and runs it when all are granted; a refusal shows the rationale string.
     */
    public void checkPermission(PermissionCallback callback, @StringRes int rationale, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        pendingPermissionCallback = callback;
        pendingPermissionRationale = rationale;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || pendingPermissionCallback == null) {
            return;
        }
        PermissionCallback callback = pendingPermissionCallback;
        pendingPermissionCallback = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (grantResults.length > 0 && denied.isEmpty()) {
            callback.onGranted();
        } else {
            onPermissionDenied(requestCode, denied);
        }
    }

    /** Called when checkPermission was refused some of its permissions; shows the rationale by default. */
    protected void onPermissionDenied(int requestCode, List<String> perms) {
        if (pendingPermissionRationale != 0) {
            toast(pendingPermissionRationale);
        }
    }
}
