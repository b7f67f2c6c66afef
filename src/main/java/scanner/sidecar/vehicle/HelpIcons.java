package scanner.sidecar.vehicle;

import javax.swing.Icon;
import javax.swing.UIManager;

import feature.font.FontType;

import scanner.filter.ui.HelpIcon;

/**
 * Builds the help icons of the sidecar panels.
 */
public final class HelpIcons {
    private HelpIcons() {
    }

    public static HelpIcon create(String help, FontType fontType) {
        HelpIcon icon = new HelpIcon(help, (Icon) UIManager.get("icon.smallHelp"));
        icon.updateFont(fontType, 0);
        return icon;
    }
}
