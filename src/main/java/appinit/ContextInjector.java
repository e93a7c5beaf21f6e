package appinit;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Hands the application to the helpers that need it before onCreate has finished: the utility
 * library behind Utils.getApp() and the start-up tasks.
 */
public final class ContextInjector {
    private static volatile Application application;

    private ContextInjector() {
    }

    /** Safe to call more than once with the same application. */
    public static void inject(Application app) {
        application = app;
        Utils.init(app);
    }

    static Application application() {
        Application app = application;
        if (app == null) {
            throw new IllegalStateException("ContextInjector.inject has not run");
        }
        return app;
    }
}
