package obtator;

import java.awt.Container;

/**
 * Font scaling of the launcher windows on high resolution screens.
 */
public final class FontScaling {
    private FontScaling() {
    }

    /**
     * Gives the container's components the high resolution font size when the screen needs it.
     */
    public static boolean applyHighResFont(Container container) {
        return LauncherFontUpdater.applyHighResFont(container);
    }
}
