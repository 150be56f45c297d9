package app.core;

/**
 * Application compile-time configuration.
 */
public final class AppConfig {
    /**
     * Compile-time constant, so code branches guarded by it are dropped when false.
     */
    public static final boolean DEBUG_MODE = false;

    /**
     * Package name.
     */
    public static final String APP_PACKAGE = "com.sp.sdk";

    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";
}
