/*
 * Base for app activities. It applies the saved locale to each activity's configuration. It
 * creates a CompositeDisposable in onCreate and disposes it in onDestroy, lazily builds a
 * non-cancelable loading dialog, and pauses or resumes Glide requests with the lifecycle. Activity
 * results, key presses and home presses go first to the visible BaseFragment. Permission results
 * are routed through PermissionHelper, which reports back to this activity's callbacks.
 */
package com.minevo.mobile.feature.usermedal.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Method;
import java.util.List;

import dialog.LoadingDialog;
import io.reactivex.disposables.CompositeDisposable;
import com.bumptech.glide.Glide;
import app.locale.LocaleUtils;
import permission.PermissionHelper;

public abstract class BaseActivity extends AppCompatActivity implements
        callbacks.PermissionCallbacks,
        PermissionHelper.PermissionCallbacks,
        View.OnClickListener {

    /**
     * -1 means not yet measured. It is filled once in onCreate from ImmersionBar.
     */
    public int statusBarHeight = -1;

    private LoadingDialog loadingDialog;

    @SuppressWarnings("WeakerAccess")
    protected CompositeDisposable disposables;

    /**
     * A configuration that already lists locales is returned unchanged. The saved locale is set
     * only when the list is empty, as it is for the fresh Configuration passed from
     * attachBaseContext.
     */
    private Configuration updateConfigurationIfSupported(Configuration cfg) {
        if (!cfg.getLocales().isEmpty()) {
            return cfg;
        }
        cfg.setLocale(LocaleUtils.getSavedLocale());
        return cfg;
    }

    protected boolean isActivityValid() {
        return ActivityUtils.isActivityAlive(this);
    }

    /**
     * Created on first use and made non-cancelable, so the user cannot dismiss it while loading.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    /**
     * get on screen fragment
     */
    public Fragment getCurrentFragment() {
        // Returns the first visible fragment in FragmentManager order, or null when none is
        // visible.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    public void onShowLoading(View loadView, int drawableTopResId, int drawableTopTintColorId) {

    }

    //=================== override ===============================

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, shows a dialog with the perm_tip message that offers the settings page or
        // cancel.
        PermissionHelper.showSettingDialog(this, getString(R.string.perm_tip), R.string.setting, R.string.s_cancel,
                null, perms);
    }


    @Override
    public void applyOverrideConfiguration(Configuration newConfig) {
        super.applyOverrideConfiguration(updateConfigurationIfSupported(newConfig));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs right after the base context is attached. The empty Configuration makes
        // updateConfigurationIfSupported apply the saved locale.
        applyOverrideConfiguration(new Configuration());
    }

    @Override
    public void onPermissionsRationale() {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Does nothing when no view holds focus, since hiding the keyboard needs a window token.
     */
    public void hideIME() {
        View view = getCurrentFocus();
        if (view != null) {
            hideIME(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a visible BaseFragment gets the result forwarded here, and super still runs
        // afterwards.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before leaving. Any exception thrown by the default back handling
        // is logged rather than propagated.
        hideIME();
        try {
            super.onBackPressed();
        } catch (Exception e) {
            LogUtil.e("BaseActivity", e);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new container is created on each onCreate. Subclasses should add subscriptions only
        // after calling super.onCreate.
        disposables = new CompositeDisposable();
        if (statusBarHeight == -1) {
            statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing ends every added subscription. Setting the field to null means code that runs
        // after destruction finds no container.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        // This also creates a dialog if none was ever shown, then dismisses it.
        getLoadingDialog().dismiss();
        super.onDestroy();
        LogUtil.i(getClass().getName(), "onDestroy");
        CoreManager.unregister(this);
        BasicConfig.INSTANCE.isDebuggable();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible BaseFragment gets the first chance, and a true return consumes the key.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            if (((BaseFragment) fragment).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Uses reflection to call setOptionalIconsVisible on MenuBuilder so overflow items show
        // their icons. Any failure is printed and the menu opens without icons.
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            if ("MenuBuilder".equals(menu.getClass().getSimpleName())) {
                try {
                    Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    method.setAccessible(true);
                    method.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes to the visible BaseFragment first, otherwise it acts as back, and
        // it is always reported as handled.
        if (item.getItemId() == android.R.id.home) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof BaseFragment) {
                if (((BaseFragment) fragment).onOptionsItemSelected(item)) {
                    return true;
                }
            }
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skips Glide once the activity is no longer alive, because Glide.with rejects a destroyed
        // activity.
        if (!isActivityValid()) {
            return;
        }
        Glide.with(this).pauseRequests();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity as the receiver, so PermissionHelper calls back
        // onPermissionsGranted or onPermissionsDenied.
        PermissionHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isActivityValid()) {
            return;
        }
        Glide.with(this).resumeRequests();
    }

    @Override
    public void showLoading(View loadView) {
        // Delegates with no drawable or tint. onShowLoading is empty here, so any visible effect
        // comes from subclasses.
        onShowLoading(loadView, 0, 0);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideIME(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
