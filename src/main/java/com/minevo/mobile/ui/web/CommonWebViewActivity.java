/*
 * Hosts a web page in an app WebView with a toolbar and a JavaScript bridge, and offers native
 * helpers the page can use: sharing, image upload, friend picking and room switching. onCreate
 * reads the url and position extras and builds the pooled WebView and the toolbar. loadPage then
 * attaches the bridge, loads the url and, one second later, pushes the app language into the page.
 * The activity also adds a long-press menu for saving images, and back presses walk the web
 * history first. A refresh event reloads the page, and onDestroy releases the bridge and detaches
 * the WebView. shareInfo, set through setShareInfo, feeds every share path.
 */
package com.minevo.mobile.ui.web;

import mvpview.CommonWebViewContract;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.libcommon.base.SwitchRoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.home.FriendUser;
import com.pelridor.xchat_core.model.ShareActivityInfo;
import com.pelridor.xchat_core.nim.INimMsgCore;
import com.pelridor.xchat_core.share.IShareCore;
import com.pelridor.xchat_core.share.Platform;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.component.ComponentScopes;
import com.minevo.mobile.component.webview.BaseWebView;
import com.minevo.mobile.component.webview.WebViewFactory;
import com.minevo.mobile.component.webview.code.BaseWebChromeClient;
import com.minevo.mobile.component.webview.code.BaseWebViewClient;
import com.minevo.mobile.presenter.file.FileUploadPresenter;
import com.minevo.mobile.ui.share.AppShareDialog;
import com.minevo.mobile.ui.share.ShareCallback;
import com.minevo.mobile.ui.share.ShareFriendListActivity;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import activityresult.StartActivityForResult;
import analytics.AnalyticsTracker;
import dimens.Dimens2;
import jsbridge.WebJsInterface;
import language.LanguageHelper;
import loading.LoadingHelper;
import picker.FileSelectCallback;
import picker.FriendPickerDialog;
import target.BitmapTarget;
import transition.Transition;

/**
 * getMvpPresenter is typed as FileUploadPresenter here and is used only by onFileSelected, to
 * start image uploads.
 */
@CreatePresenter(FileUploadPresenter.class)
public class CommonWebViewActivity extends BaseMvpActivity<CommonWebViewContract, FileUploadPresenter<CommonWebViewContract>>
        implements CommonWebViewContract, FileSelectCallback {

    /**
     * Exposed to page scripts as androidJsObj. It is created in initData, receives upload paths in
     * setupUploadImageStatus and is released in onDestroy.
     */
    private WebJsInterface jsBridge;
    private AppToolBar toolBar;
    private BaseWebView webView;
    /**
     * One more than the position extra, so the default position 0 gives 1; the value is handed to
     * the bridge.
     */
    private int pageIndex;
    private String url;
    private FrameLayout webViewContainer;
    /**
     * Null until setShareInfo is called; showShareDialog does nothing while it is null, and each
     * share message is built from its current value.
     */
    private ShareActivityInfo shareInfo;

    /** 分享：好友列表页返回选中的好友后，逐个发送分享消息 */
    private final ActivityResultLauncher shareResultLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // These checks guard the unchecked cast below. A cancelled pick or a missing
                    // extra sends nothing and shows no toast.
                    if (result != null && result.getData() != null
                            && result.getData().getSerializableExtra(ShareFriendListActivity.getShareExtraKey()) != null) {
                        List<FriendUser> friendList = (List<FriendUser>)
                                result.getData().getSerializableExtra(ShareFriendListActivity.getShareExtraKey());
                        if (friendList != null && !friendList.isEmpty()) {
                            for (FriendUser friend : friendList) {
                                sendShareActivityMessage(friend.getUid().intValue());
                            }
                            // The success toast is shown once after the loop, without waiting for
                            // any send to finish.
                            CommonWebViewActivity.this.toast(
                                    CommonWebViewActivity.this.getString(R.string.s_operate_successfully));
                        }
                    }
                }
            });

    private void onReloadClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        webView.reload();
    }

    private void onBackClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Goes through onBackPressed rather than finish, so the normal back handling applies.
        onBackPressed();
    }

    /** 显示「页面异常」对话框，可重新加载或返回上一页 */
    private void showReloadDialog() {
        // Triggered by the blank-page monitor set in initView. The two buttons lead to
        // onReloadClicked and onBackClicked.
        new AlertDialog.Builder(this)
                .h("Page exception detected. Do you want to reload?")
                .m("reload", (dialog, which) -> onReloadClicked(dialog, which))
                .j("Return to previous page", (dialog, which) -> onBackClicked(dialog, which))
                .a().show();
    }

    private boolean onSaveImageMenuClick(WebView.HitTestResult result, MenuItem item) {
        // getExtra holds the long-pressed image's URL, and only a URL that URLUtil accepts is
        // downloaded.
        String imageUrl = result.getExtra();
        if (URLUtil.isValidUrl(imageUrl)) {
            loadImageForSave(imageUrl);
        } else {
            toast(getString(R.string.s_save_failed));
        }
        // Returning false leaves the click unconsumed, so the menu's default handling still runs.
        return false;
    }

    private void onBackButtonClick(View v) {
        // The toolbar back button steps back through web history and closes the activity only when
        // no history is left; onKeyDown does the same for the hardware key.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private static void logMenuEvent(String message) {
        LogUtils.d("showMenu-menuWebEvent-value:" + message);
    }

    private void onMenuClick(String eventName, String targetUrl, View v) {
        // The event name "event" runs the page's menuWebEvent function and only logs its result.
        // Otherwise a non-empty url opens in a new instance of this activity, and with neither,
        // the tap does nothing.
        if (!TextUtils.isEmpty(eventName) && eventName.equals("event")) {
            if (webView != null) {
                webView.evaluateJavascript("menuWebEvent()", result -> logMenuEvent(result));
            }
        } else if (!TextUtils.isEmpty(targetUrl)) {
            CommonWebViewActivity.start(this, targetUrl);
        }
    }

    private static void ignoreResult(String result) {
    }

    private void setLanguageToWeb() {
        String language = Dimens2.currentLanguage;
        // The language code is placed inside single quotes in the script call, and the script's
        // return value is discarded.
        webView.evaluateJavascript("setLanguageAndroid('" + language + "')", result -> ignoreResult(result));
    }

    private void saveBitmapToAlbum(Bitmap bitmap) {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            LogUtil.i("CommonWebViewActivity", "SD *****>> SD卡不存在");
        } else {
            LogUtil.i("CommonWebViewActivity", "SD *****>> SD卡 存在");
        }
        // Images go to a ForumAlbum folder at the root of external storage; mkdir creates only
        // that last folder level.
        File albumDir = new File(Environment.getExternalStorageDirectory(), "ForumAlbum");
        if (!albumDir.exists()) {
            albumDir.mkdir();
        }
        // A millisecond timestamp keeps the names apart, in the form forum-<millis>.jpg.
        String fileName = "forum-" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(albumDir, fileName);
        // Try-with-resources closes the stream. On an IOException the user sees the failure toast,
        // and the media scan below is skipped.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            toast(getString(R.string.s_save_failed));
            return;
        }
        // The path is rebuilt to match imageFile, so the media scanner indexes the new file and it
        // can appear in gallery apps.
        String[] paths = new String[]{Environment.getExternalStorageDirectory() + File.separator + "ForumAlbum" + File.separator + fileName};
        MediaScannerConnection.scanFile(this, paths, null, null);
        toast(getString(R.string.s_saved_successfully));
    }

    private void initToolbarListener() {
        toolBar.setOnBackBtnListener(v -> onBackButtonClick(v));
    }

    private void sendShareActivityMessage(long targetUid) {
        // Builds the IM share message for one target from the current shareInfo and sends it
        // through the NIM message service.
        INimMsgCore msgCore = CoreManager.getCore(INimMsgCore.class);
        IMMessage imMessage = msgCore.buildShareActivityMessage(targetUid, shareInfo);
        NIMClient.getService(MsgService.class).sendMessage(imMessage, false);
    }

    private void initData() {
        // Runs on every loadPage, so a refresh creates a new bridge object and registers it again
        // under the same name.
        registerForContextMenu(webView);
        jsBridge = new WebJsInterface(webView, this);
        jsBridge.setPosition(pageIndex);
        webView.addJavascriptInterface(jsBridge, "androidJsObj");
        String ua = webView.getSettings().getUserAgentString();
        // The contains check keeps repeated initData calls from appending the marker more than
        // once.
        if (ua == null || !ua.contains("minevoAppAndroid")) {
            webView.getSettings().setUserAgentString(ua + "minevoAppAndroid");
        }
    }

    private void initView() {
        webViewContainer = findViewById(R.id.web_view_container);
        // The WebView comes from a shared factory rather than from the layout, so it is added to
        // the container by hand here and removed again in onDestroy.
        webView = WebViewFactory.Companion.getInstance().obtain(this);
        webView.setLifecycleOwner(this);
        webViewContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setCustomWebViewClient(new BaseWebViewClient(ComponentScopes.of(this)));
        webView.setCustomWebChromeClient(new BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                toolBar.setTitle(title);
            }
        });
        webView.setBlankMonitorCallback(() -> showReloadDialog());

        toolBar = findViewById(R.id.toolbar);
        // titleType 1 selects a purple bar with a white arrow, title and share icon. Any other
        // value, including the default 0, keeps the toolbar's own look.
        int titleType = getIntent().getIntExtra("titleType", 0);
        if (titleType == 1) {
            toolBar.setBackgroundColor(0xFF7F47F8);
            toolBar.setLeftImgRes(R.drawable.arrow_left_white);
            toolBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
            toolBar.setRightBtnImage(R.drawable.ic_share_white);
            toolBar.setLineBackgroundColor(0xFF7F47F8);
        }
    }

    public static void start(Context context, String url) {
        // Records click_vip when the url equals the VIP detail url. The intent carries only the
        // url extra, so titleType and position fall back to 0 here.
        if (UriProvider.getVipDetailUrl().equals(url)) {
            AnalyticsTracker.INSTANCE.track("click_vip");
        }
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void loadImageForSave(String imageUrl) {
        // Fetches the original image as a bitmap without the memory cache. On success it is saved
        // to the album, and a failed load shows the save-failed toast.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .into(new BitmapTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        toast(getString(R.string.s_save_failed));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        saveBitmapToAlbum(bitmap);
                    }
                });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // A missing position extra yields 1.
        pageIndex = intent.getIntExtra("position", 0) + 1;
    }

    public AppToolBar getToolbar() {
        return this.toolBar;
    }

    public void setShareInfo(ShareActivityInfo info) {
        this.shareInfo = info;
    }

    public void showShareDialog() {
        if (shareInfo == null) {
            return;
        }
        // The share url gets the app language appended as lg; for example, an en-US locale adds
        // &lg=en. The same title and url are used for every platform.
        String shareTitle = "Demo App - " + shareInfo.getTitle();
        String shareUrl = shareInfo.getShareUrl() + "&lg=" + LanguageHelper.getLocale().getLanguage().toLowerCase();
        AppShareDialog dialog = AppShareDialog.newInstance(shareUrl, true);
        dialog.setListener(new ShareCallback() {
            @Override
            public void onFriendsSelected(List<String> uids) {
                // Friend ids arrive as strings and are parsed to long; Long.parseLong throws
                // NumberFormatException on a non-numeric id.
                if (!uids.isEmpty()) {
                    for (int i = 0; i < uids.size(); i++) {
                        sendShareActivityMessage(Long.parseLong(uids.get(i)));
                    }
                }
            }

            @Override
            public void onOpenFriendList() {
                // Opening the full friend list moves the sending to shareResultLauncher's
                // callback.
                shareResultLauncher.launch(ShareFriendListActivity.createIntent(CommonWebViewActivity.this));
            }

            @Override
            public void onPlatformSelected(Platform platform) {
                CoreManager.getCore(IShareCore.class).shareActivity(
                        CommonWebViewActivity.this, platform, shareTitle, shareUrl);
            }
        });
        dialog.show(getSupportFragmentManager(), "AppShareDialog");
    }

    @Override
    public void setupUploadImageStatus(boolean isSuccess, String serverPath) {
        // Only a successful upload with a non-empty server path is passed on to the page; other
        // outcomes are not forwarded.
        if (isSuccess && !TextUtils.isEmpty(serverPath)) {
            jsBridge.onImageUploaded(serverPath);
        }
    }

    @Override
    public void showLoading(View anchorView) {
        LoadingHelper.showLoading(this, anchorView);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int languageRoomType) {
        SwitchRoomDialogHelper.show(this, roomUid, languageRoomType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate so the layout is inflated with the app
        // language.
        LanguageHelper.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        // Works around full-screen layouts not resizing when the soft keyboard opens.
        KeyboardUtils.fixAndroidBug5497(this);
        // Order matters: url must be read before loadPage uses it, and initView must create
        // webView and toolBar before the listener and loadPage touch them.
        readIntentExtras();
        initView();
        initToolbarListener();
        loadPage(url);
    }

    public void loadPage(String url) {
        initData();
        webView.loadUrl(url);
        // The one-second delay gives the page time to define setLanguageAndroid; the call is made
        // only once per load.
        ThreadUtils.getMainHandler().postDelayed(() -> setLanguageToWeb(), 1000L);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        WebView.HitTestResult result = webView.getHitTestResult();
        // Only image hits, plain or inside a link, get the Save item. The hit result is captured
        // now and read when the item is tapped.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.add(0, 1, 0, getString(R.string.s_save))
                    .setOnMenuItemClickListener(item -> onSaveImageMenuClick(result, item));
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is released before the WebView is unregistered and detached from its
        // container.
        jsBridge.release();
        LanguageHelper.applyLanguage(this);
        unregisterForContextMenu(webView);
        if (webViewContainer != null) {
            webViewContainer.removeView(webView);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key steps back in web history when it can and consumes the event; otherwise
            // the default handling runs.
            if (!webView.canGoBack()) {
                return super.onKeyDown(keyCode, event);
            }
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @CoreClient(coreClientClass = ICommonClient.class)
    public void onReceiveNeedRefreshWebView() {
        if (!StringUtil.isEmpty(url)) {
            loadPage(url);
        }
    }

    public void showMenuButton(String label, String targetUrl, String eventName) {
        TextView tvMenu = (TextView) findViewById(R.id.tvMenu);
        // An empty label hides the menu text. The click listener is replaced on each call, so the
        // latest eventName and targetUrl win.
        tvMenu.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        tvMenu.setText(label);
        tvMenu.setOnClickListener(v -> onMenuClick(eventName, targetUrl, v));
    }

    @Override
    public void onFileSelected(File file) {
        // Hands the chosen file to the presenter to start the upload.
        getMvpPresenter().uploadImage(file);
    }

    public void showFriendPicker() {
        FriendPickerDialog dialog = FriendPickerDialog.Companion.newInstance(this, getCurrentUserId());
        // This activity is passed as the dialog's callback, so a file chosen there ends up in
        // onFileSelected.
        dialog.setCallback(this);
        dialog.show();
    }
}
