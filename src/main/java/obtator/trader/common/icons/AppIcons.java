package obtator.trader.common.icons;

import java.awt.Image;

import obtator.trader.common.Icons;

/**
 * The picture of the application's windows.
 */
public final class AppIcons {
    private AppIcons() {
    }

    public static Image getAppImage() {
        return Icons.APP.getImage();
    }
}
