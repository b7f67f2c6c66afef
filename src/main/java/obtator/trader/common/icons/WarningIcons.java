package obtator.trader.common.icons;

import javax.swing.Icon;

import obtator.trader.common.Icons;

/**
 * The picture of warnings.
 */
public final class WarningIcons {
    private WarningIcons() {
    }

    public static Icon getWarningIcon() {
        return Icons.WARNING.getIcon();
    }
}
