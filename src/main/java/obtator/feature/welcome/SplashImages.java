package obtator.feature.welcome;

import java.awt.Image;

import obtator.trader.common.Icons;

/**
 * The pictures of the splash window.
 */
final class SplashImages {
    private SplashImages() {
    }

    /** The splash picture shown when there is no private one. */
    static Image defaultImage() {
        return Icons.primarySplash.getImage();
    }
}
