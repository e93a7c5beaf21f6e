package appinit;

import com.minevo.mobile.component.startup.CoreServiceStartup;
import com.minevo.mobile.component.startup.NormalAsyncStartup;
import com.minevo.mobile.component.startup.NormalStartup;
import com.rousetime.android_startup.StartupManager;

/**
 * Runs the app's start-up components with the injected application: the main-thread and background
 * set-up, then the registration of the cores, which waits for both.
 */
public final class StartupTasks {

    private StartupTasks() {
    }

    public static void run() {
        new StartupManager.Builder()
                .addStartup(new NormalStartup())
                .addStartup(new NormalAsyncStartup())
                .addStartup(new CoreServiceStartup())
                .build(ContextInjector.application())
                .start()
                .await();
    }
}
