/*
 * Hosts a web page in a WebView created at runtime, with a toolbar, an animated effect overlay and
 * a JavaScript bridge exposed as androidJsObj. onCreate reads the url and position extras and
 * builds the views; loadUrl then registers a fresh bridge and loads the page. After each page
 * finishes, app pages receive the login ticket and uid, and every page receives the language. The
 * bridge can call public methods here to set a menu or share info, open the share dialog or the
 * photo picker. Chosen photos are uploaded through the presenter and the resulting url is handed
 * back to the page.
 */
package com.minevo.mobile.feature.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.erban.libcommon.svga.VoiceService;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.FriendUser;
import com.pelridor.xchat_core.bean.ShareActivityInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.nim.INimMsgCore;
import com.pelridor.xchat_core.components.share.IShareCore;
import com.pelridor.xchat_core.components.share.Platform;
import com.pelridor.xchat_core.event.ICommonClient;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.component.webview.BaseWebView;
import com.minevo.mobile.component.webview.WebViewFactory;
import com.minevo.mobile.component.webview.code.BaseWebChromeClient;
import com.minevo.mobile.component.webview.code.BaseWebViewClient;
import com.minevo.mobile.contract.presenter.FileUploadPresenter;
import com.minevo.mobile.feature.share.AppShareDialog;
import com.minevo.mobile.feature.share.ShareActionListener;
import com.minevo.mobile.feature.share.ShareFriendListActivity;
import com.minevo.mobile.feature.widget.effect.EffectView;

import app.bridge.WebJsBridge;
import app.locale.LocaleUtils;
import analytics.EventTracker;
import app.ui.view.UploadImageView;
import config.LanguageConfig;
import fragmentutil.LifecycleOwnerFinder;
import room.photo.ChoosePhotoBottomSheetDialog;
import room.photo.ChoosePhotoBottomSheetDialogDelegate;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;

/**
 * 通用webview
 */
@CreatePresenter(FileUploadPresenter.class)
public class CommonWebViewActivity extends BaseMvpActivity<UploadImageView, FileUploadPresenter<UploadImageView>> implements UploadImageView, ChoosePhotoBottomSheetDialogDelegate {

    /**
     * Created by WebViewFactory in initView rather than taken from the layout, added to
     * webViewContainer, and removed from it again in onDestroy.
     */
    private BaseWebView webView;

    /**
     * Page address from the "url" extra; onReceiveNeedRefreshWebView loads it again.
     */
    private String url;
    private AppToolBar toolbar;
    /**
     * One more than the "position" extra; passed to each new bridge.
     */
    private int position;
    /**
     * Full-size overlay added above the web view; hidden until something shows it, and hidden
     * again when tapped.
     */
    private EffectView effectView;
    private WebJsBridge webJsBridge;
    /**
     * Set through setShareInfo. showShareDialog does nothing while it is null, and
     * sendShareMessage uses whatever value is current.
     */
    private ShareActivityInfo shareInfo;
    private FrameLayout webViewContainer;
    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the activity result API requires; results go to handleFriendPickResult.
     */
    private final ActivityResultLauncher<Intent> friendPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleFriendPickResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so that views inflated afterwards use the saved locale.
        LocaleUtils.applySavedLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        KeyboardUtils.fixAndroidBug5497(this);
        readIntentExtras();
        // Order matters: initView must assign webView and toolbar before setupToolbarBack and
        // loadUrl use them.
        initView();
        setupToolbarBack();
        loadUrl(url);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // A missing extra reads as 0, so position is 1; an extra of 2 gives 3.
        position = intent.getIntExtra("position", 0) + 1;
    }

    /**
     * 更改WebView的url。
     *
     * @param url 要加载的URL
     */
    public void loadUrl(String url) {
        // Each call rebuilds the bridge before loading, so the page always talks to a bridge
        // created for this load.
        initData();
        webView.loadUrl(url);
    }

    private void initView() {
        webViewContainer = (FrameLayout) findViewById(R.id.web_view_container);
        effectView = new EffectView(this);
        effectView.setVisibility(View.GONE);
        effectView.releaseSvga();
        effectView.setOnClickListener(this::onEffectViewClick);
        //创建通用webView
        webView = WebViewFactory.INSTANCE.create(this);
        //设置webview
        WebSettings settings = webView.getSettings();
        // Appends a fixed marker directly to the platform's default user agent, with no separator
        // added.
        settings.setUserAgentString(settings.getUserAgentString() + "minevoAppAndroid");
        webView.setLifecycleOwner(this);
        //Add View to FrameLayout (The EffectView is at the top level)
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        webViewContainer.addView(webView, layoutParams);
        effectView.setLayoutParams(layoutParams);
        // Added after the web view, so it draws on top of it.
        webViewContainer.addView(effectView, layoutParams);

        //添加webViewClient代理(页相加载时间监听)
        BaseWebViewClient webViewClient = new BaseWebViewClient(LifecycleOwnerKt.getLifecycleScope(this));
        // The listener runs after each page finishes loading, so the ticket and language are sent
        // again on every load.
        webViewClient.setOnPageFinishedListener(this::injectTicketAndLanguage);
        webView.setCustomWebViewClient(webViewClient);
        //获取标题
        webView.setCustomWebChromeClient(new BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the toolbar title. toolbar is assigned later in this
                // method, but before any page loads.
                toolbar.setTitle(title);
            }
        });
        // Runs when the web view's blank-page monitor fires, offering a reload or a return.
        webView.setBlankMonitorCallback(this::showPageErrorDialog);
        //初始化toolbar
        toolbar = (AppToolBar) findViewById(R.id.toolbar);
        //这个地方目前只写了一种样式
        int titleType = getIntent().getIntExtra("titleType", 0);
        // Only titleType 1 has a style; any other value, including the default 0, keeps the
        // toolbar as the layout defines it.
        if (titleType == 1) {
            toolbar.setBackgroundColor(0xFF7F47F8);
            toolbar.setLeftImgRes(R.drawable.arrow_left_white);
            toolbar.setTitleColor(ContextCompat.getColor(this, R.color.white));
            toolbar.setRightBtnImage(R.drawable.ic_share_white);
            toolbar.setLineBackgroundColor(0xFF7F47F8);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initData() {
        //在webView上注册（长按）
        registerForContextMenu(webView);
        //添加native和js的交互
        webJsBridge = new WebJsBridge(webView, effectView, this);
        webJsBridge.setPosition(position);
        //javascript访问系统功能
        webView.removeJavascriptInterface("androidJsObj");
        webView.addJavascriptInterface(webJsBridge, "androidJsObj");
    }

    private void onEffectViewClick(View v) {
        // Tapping the overlay stops the effect and hides it.
        effectView.stop();
        effectView.setVisibility(View.GONE);
    }

    /**
     * 设置标题和更多菜单
     *
     * @param title    菜单文字，为空时隐藏菜单
     * @param menuName 点击菜单时打开的url
     * @param value    为event时点击菜单执行js方法
     */
    public void setupMenu(String title, String menuName, String value) {
        TextView tvMenu = (TextView) findViewById(R.id.tvMenu);
        // An empty title hides the menu view. The click listener is replaced on each call.
        tvMenu.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMenu.setText(title);
        // value is passed as the click type and menuName as the url to open.
        tvMenu.setOnClickListener(v -> onMenuClick(value, menuName, v));
    }

    private void onMenuClick(String type, String value, View view) {
        // Type "event" runs menuWebEvent() in the page and only logs its result. Otherwise a
        // non-empty url opens another instance of this activity, and with both empty the click
        // does nothing.
        if (!TextUtils.isEmpty(type) && type.equals("event")) {
            if (webView != null) {
                webView.evaluateJavascript("menuWebEvent()", CommonWebViewActivity::logMenuWebEvent);
            }
        } else if (!TextUtils.isEmpty(value)) {
            start(this, value);
        }
    }

    private static void logMenuWebEvent(String value) {
        LogUtil.d("showMenu-menuWebEvent-value:" + value);
    }

    /**
     * 设置分享信息
     */
    public void setShareInfo(ShareActivityInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * 显示分享弹窗
     */
    public void showShareDialog() {
        if (shareInfo == null) return;
        String title = "Sample Live - " + shareInfo.getTitle();
        // The language is appended with "&", so a share url ending in "?id=5" with saved language
        // "EN" becomes "?id=5&lg=en".
        String url = shareInfo.getShareUrl() + "&lg=" + LocaleUtils.getSavedLocale().getLanguage().toLowerCase();

        AppShareDialog dialog = AppShareDialog.newInstance(url, true);
        dialog.setShareActionListener(new ShareActionListener() {
            @Override
            public void onPlatformSelected(@NonNull Platform platform) {
                CoreManager.getCore(IShareCore.class).shareActivity(CommonWebViewActivity.this, platform, title, url);
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog opens the friend picker; the picked friends come back
                // through handleFriendPickResult.
                friendPickerLauncher.launch(ShareFriendListActivity.createIntent(CommonWebViewActivity.this));
            }

            @Override
            public void onNamesChanged(@NonNull List<String> uids) {
                if (!uids.isEmpty()) {
                    for (int i = 0; i < uids.size(); i++) {
                        // Each id string is parsed as a long, and that user is sent one share
                        // message.
                        long uid = Long.parseLong(uids.get(i));
                        sendShareMessage(uid);
                    }
                }
            }
        });

        dialog.show(getSupportFragmentManager(), "AppShareDialog");
    }

    public static void start(Context context, String url) {
        // Opening the VIP detail page logs a click_vip event before launching; any other url just
        // launches.
        if (UriProvider.getVipDetailUrl().equals(url)) {
            EventTracker.INSTANCE.logEvent("click_vip");
        }

        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // Only the url is passed, so the new instance gets position 1 and titleType 0.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to the fragment tagged RechargeCoinsDialog when it exists;
        // otherwise nothing more is done after super.
        Fragment target = LifecycleOwnerFinder.findFragmentByTag(
                getSupportFragmentManager(),
                "RechargeCoinsDialog"
        );

        if (target != null) {
            target.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 传给webView，更新图片上传的状态
     *
     * @param isUploadSuc 上传是否成功
     * @param url         上传后的地址
     */
    @Override
    public void setupUploadImageStatus(boolean isUploadSuc, String url) {
        // Only a successful upload with a non-empty url reaches the page; other outcomes send
        // nothing to the bridge.
        if (isUploadSuc && !TextUtils.isEmpty(url)) {
            webJsBridge.sendImageChooserResult(url);
        }
    }

    @Override
    public void onFileChosen(@NotNull File file) {
        // Uploads a file picked in the dialog opened by showChoosePhotoDialog, which registers
        // this activity as its delegate.
        getMvpPresenter().uploadFile(file);
    }

    public AppToolBar getAppToolBar() {
        return toolbar;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        final WebView.HitTestResult webViewHitTestResult = webView.getHitTestResult();
        // Only plain images and images inside links get the save item; other long-press targets
        // get no item.
        if (webViewHitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || webViewHitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.add(0, 1, 0, getString(R.string.s_save))
                    .setOnMenuItemClickListener(item -> onSaveImageMenuClick(webViewHitTestResult, item));
        }
    }

    private boolean onSaveImageMenuClick(WebView.HitTestResult webViewHitTestResult, MenuItem item) {
        String url = webViewHitTestResult.getExtra();
        // For these hit types the extra holds the image url; an invalid one shows the failure
        // toast instead of downloading.
        if (URLUtil.isValidUrl(url)) {
            saveImage(url);
        } else {
            toast(getString(R.string.s_save_failed));
        }
        // Returning false leaves the click unconsumed, so normal menu handling continues.
        return false;
    }

    private void setupToolbarBack() {
        toolbar.setOnBackBtnListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        // Toolbar back works like the hardware back key: it steps back through the page history
        // first and finishes only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history the key falls through to default handling.
            if (!webView.canGoBack()) {
                return super.onKeyDown(keyCode, event);
            }
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (effectView != null) {
            effectView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // The voice service and bridge resources are released, the web cache is cleared and the
        // web view is detached before super.onDestroy runs.
        VoiceService.Companion.getInstance().release();
        webJsBridge.releaseResources();
        LocaleUtils.applySavedLocale(this);
        // false clears only the in-memory cache and keeps the disk files.
        webView.clearCache(false);
        unregisterForContextMenu(webView);
        if (webViewContainer != null) {
            webViewContainer.removeView(webView);
        }
        super.onDestroy();
    }


    /**
     * Returns Unit because it serves as a Kotlin function-typed listener. The ticket and uid are
     * sent only to app pages, while every page gets the language; the page must define setTicket
     * and setLanguageAndroid globally.
     */
    private Unit injectTicketAndLanguage() {
        if (isAppPage(webView.getUrl())) {
            String ticket = CoreManager.getCore(IAuthCore.class).getTicket();
            long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
            webView.evaluateJavascript("setTicket('" + ticket + "', '" + uid + "')", CommonWebViewActivity::onTicketSet);
        }
        String language = LanguageConfig.language;
        webView.evaluateJavascript("setLanguageAndroid('" + language + "')", CommonWebViewActivity::onLanguageSet);
        return Unit.INSTANCE;
    }

    /**
     * Whether url is a page of the app's own web server. Only such pages are handed the user's
     * ticket and may open the app's screens through the bridge.
     */
    public static boolean isAppPage(String url) {
        Uri app = Uri.parse(UriProvider.JAVA_WEB_URL);
        Uri page = Uri.parse(url == null ? "" : url);
        // The scheme is compared exactly and the host ignoring case, so a page on the same host
        // under a different scheme fails. A null url parses as empty and has no scheme, so it
        // fails the scheme comparison.
        return app.getScheme().equals(page.getScheme()) && app.getHost().equalsIgnoreCase(page.getHost());
    }

    /**
     * The results of the injected calls are ignored.
     */
    private static void onTicketSet(String value) {
    }

    private static void onLanguageSet(String value) {
    }

    private void showPageErrorDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Page exception detected. Do you want to reload?")
                .setPositiveButton("reload", this::onReloadClick)
                .setNegativeButton("Return to previous page", this::onReturnClick)
                .create()
                .show();
    }

    private void onReloadClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        webView.reload();
    }

    private void onReturnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Calls onBackPressed directly, so the page-history step in onKeyDown is not applied here.
        onBackPressed();
    }

    @CoreClient(coreClientClass = ICommonClient.class)
    public void onReceiveNeedRefreshWebView() {
        if (!StringUtil.isEmpty(url)) {
            loadUrl(url);
        }
    }

    private void handleFriendPickResult(ActivityResult result) {
        // A cancelled picker, or one that returns no data, does nothing.
        if (result == null || result.getData() == null) {
            return;
        }

        @SuppressWarnings("unchecked") List<FriendUser> uids = (List<FriendUser>) result.getData().getSerializableExtra(ShareFriendListActivity.friendDataKey());
        if (uids != null && !uids.isEmpty()) {
            for (FriendUser uid : uids) {
                // Each picked friend gets one share message; the success toast appears only when
                // at least one friend was picked.
                sendShareMessage(uid.getUid().intValue());
            }
            toast(getString(R.string.s_operate_successfully));
        }
    }

    private void sendShareMessage(long recipientUid) {
        // The message is built from the current shareInfo.
        IMMessage message = CoreManager.getCore(INimMsgCore.class).buildShareActivityMessage(recipientUid, shareInfo);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    public void showChoosePhotoDialog() {
        // The current user's id goes to the dialog, and the activity is set as its delegate so
        // that onFileChosen receives the file.
        ChoosePhotoBottomSheetDialog dialog = ChoosePhotoBottomSheetDialog.Companion.create(this, getCurrentUserId());
        dialog.setDelegate(this);
        dialog.show();
    }

    private void saveImage(String url) {
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Bitmap> bitmapRequestBuilder = requestManager.asBitmap().load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        bitmapRequestBuilder.skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                toast(getString(R.string.s_save_failed));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition) {

                // Glide delivers this callback on the main thread, so compressing and writing the
                // file run there.
                saveImageToAlbum(resource);
            }

        });
    }

    /**
     * 保存bitmap到相册
     *
     * @param bmp Bitmap
     */
    private void saveImageToAlbum(Bitmap bmp) {
        //判断SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        // The check only logs; saving goes ahead either way.
        if (sdCardExist) {
            LogUtil.i("CommonWebViewActivity", "SD *****>> SD卡 存在");
        } else {
            LogUtil.i("CommonWebViewActivity", "SD *****>> SD卡不存在");
        }
        File appDir = new File(Environment.getExternalStorageDirectory(), "ForumAlbum");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is "forum-" plus the current time in milliseconds plus ".jpg", giving a new
        // name for each save made in a different millisecond.
        String fileName = "forum" + "-" + System.currentTimeMillis();
        fileName += ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            toast(getString(R.string.s_save_failed));
            // On a write error it returns before scanning, so no success toast is shown.
            return;
        }
        // Rebuilds the same path as file, for the media scanner.
        String fileName2 = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator +
                "ForumAlbum" + File.separator + fileName;
        String[] paths = new String[]{fileName2};
        //扫描相册刷新
        MediaScannerConnection.scanFile(this, paths, null, null);
        toast(getString(R.string.s_saved_successfully));
    }
}
