package obtator.trader.common.images;

import java.awt.Image;

import obtator.trader.common.Icons;

/**
 * The picture of the login window's notices.
 */
public final class NoticeIcons {
    private NoticeIcons() {
    }

    public static Image getImage() {
        return Icons.WARNING.getImage();
    }
}
