package obtator.trader.common.icons;

import javax.swing.Icon;

import obtator.trader.common.Icons;

/**
 * The picture of information notes.
 */
public final class InfoIcons {
    private InfoIcons() {
    }

    public static Icon getInfoIcon() {
        return Icons.INFO.getIcon();
    }
}
