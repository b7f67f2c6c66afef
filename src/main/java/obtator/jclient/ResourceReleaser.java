package obtator.jclient;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Releases what a form holds while an option is active.
 */
final class ResourceReleaser {
    private ResourceReleaser() {
    }

    static void release(DerivativeManagerHolder handle) {
        if (handle != null) {
            handle.destroy();
        }
    }
}
