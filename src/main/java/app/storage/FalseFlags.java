package app.storage;

/**
 * Guards for code paths that are switched off: every guard answers false.
 */
public final class FalseFlags {

    private FalseFlags() {
    }

    public static boolean alwaysFalse() {
        return false;
    }
}
