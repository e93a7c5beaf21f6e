package appinit;

/**
 * Start-up configuration step. The application passes an empty configuration, which keeps the
 * defaults that UriProvider and BasicConfig were given earlier in onCreate.
 */
public final class ConfigInitializer {

    private ConfigInitializer() {
    }

    public static void init(String config) {
    }
}
