package feature.demo;

import jclient.AppContext;

/**
 * Whether the session runs as a demo, where the features that change portfolios stay off.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isDemoMode() {
        return AppContext.getInstance().isDemo();
    }
}
