/*
 * Application entry point that sets up the process. It first gets Hilt injection through the base
 * class, then starts storage, messaging, crash reporting, networking and media libraries in a
 * fixed order during onCreate. A static field holds the running instance so that getAppContext can
 * return the application context from anywhere.
 */
package com.minevo.mobile;

import android.content.Context;

import com.blankj.utilcode.util.ProcessUtils;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.tencent.mmkv.MMKV;
import com.pelridor.erban.libcommon.svga.SVGAParserManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.repository.InitModel;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.component.CoilUtils;
import com.minevo.mobile.component.startup.NimStartup;
import appinit.ConfigInitializer;
import appinit.ContextInjector;
import appinit.NativeLibraryLoader;
import appinit.StartupTasks;
import mmkvlog.MmkvLogHandler;
import crashreport.CrashReportInitializer;

public class XChatApplication extends Hilt_XChatApplication {
    public static final String TAG = "XChatApplication";
    /**
     * Set in onCreate, so getAppContext throws NullPointerException if it is called before then.
     */
    private static XChatApplication instance;

    public static Context getAppContext() {
        return XChatApplication.instance.getApplicationContext();
    }

    static {
        // Runs once when the class is initialized, before attachBaseContext or onCreate.
        NativeLibraryLoader.load();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextInjector.inject(this);
    }

    @Override
    public void onCreate() {
        // Runs first, so Hilt injection from the base class completes before any of the setup
        // below.
        super.onCreate();
        ContextInjector.inject(this);
        instance = this;
        CoilUtils.INSTANCE.init(this);

        BasicConfig.INSTANCE.setAppContext(instance);

        // Initialize MMKV
        MMKV.initialize(this, getFilesDir().getAbsolutePath() + "/mmkv",
                libName -> MmkvLogHandler.log(this, libName));

        // Configured in every process, while the SDK start below is limited to one process.
        NIMClient.config(this, null, NimStartup.createOptions(this));
        CrashReportInitializer.init(this);

        FirebaseApp.initializeApp(this);

        // Runs before InitModel reads UriProvider.JAVA_WEB_URL in the next call.
        UriProvider.init(false);

        InitModel.initRxNet(UriProvider.JAVA_WEB_URL);

        // True only in the process whose name equals the package name, so other app processes skip
        // the NIM SDK start-up.
        if (getPackageName().equals(ProcessUtils.getCurrentProcessName())) {
            NIMClient.initSDK();
            NimStartup.init(this);
        }

        FacebookSdk.sdkInitialize(this);
        SVGAParserManager.init(this);

        ConfigInitializer.init("");
        StartupTasks.run();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.d(TAG, "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.d(TAG, "onTrimMemory --> level --> " + level);
    }
}
