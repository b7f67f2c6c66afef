package ia.altatec.view;

import com.ib.nia.refstore.Channel;

import javax.swing.Icon;
import javax.swing.JLabel;

import ji18n.Language;

import trader.common.ActionKeys;

/**
 * Displays the channel mode as an icon.
 */
class ModeIconLabel extends JLabel {
    /**
     * Constructs the component.
     */
    private ModeIconLabel() {
        // do nothing
    }

    /**
     * Shows the icon and tooltip for the given mode.
     */
    public void updateForMode(Channel.Mode mode) {
        Icon icon;
        String tooltip;
        // Only Frontend mode shows an icon; any other mode clears both icon and tooltip. A null
        // mode throws from the switch.
        switch (mode) {
            case Frontend:
                icon = ActionKeys.FRONTEND_MODE.getIcon();
                tooltip = Language.get( "IV_Viewer_Frontend_Mode_tooltip");
                break;
            default:
                icon = null;
                tooltip = null;
                break;
        }
        setIcon(icon);
        setToolTipText(tooltip);
    }
}
