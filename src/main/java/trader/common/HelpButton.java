/*
 * Builds a help button styled through IconButtonUI and FontUtil, taking its icons from the
 * UIManager key and falling back to ActionKeys.HELP_ICON, with a log line, when that key is unset.
 * It also sets the name and the localized tooltip. The page constructor wraps the page in a
 * HelpActionListener, and a null listener leaves the button without an action.
 */
package trader.common;

import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

import ji18n.Language;

import veldaren.plaf.IconButtonUI;

class HelpButton extends JButton {
    
    
    public HelpButton(HelpPage helpPage) {
        this(new HelpActionListener(helpPage));
    }
    
    public HelpButton(ActionListener actionListener) {
        setUI((ButtonUI) IconButtonUI.createUI(this));
        FontUtil.styleButton((AbstractButton) this);
        
        ButtonIcons defaultIcon = (ButtonIcons) UIManager.get("RootPane.helpShortcutIcon");
        if (defaultIcon == null) {
            jutils.ErrorLog.info("UIManager key \"RootPane.helpShortcutIcon\" has not been set, using default.");
            defaultIcon = ActionKeys.HELP_ICON;
        }
        
        setName(trader.common.tag.TimeTagLabels.HELP_BUTTON.getText());
        setIcon(defaultIcon.getIcon());
        setRolloverIcon(defaultIcon.getRolloverIcon());
        setToolTipText(Language.getString("Help_tip"));
        
        if (actionListener != null) {
            addActionListener(actionListener);
        }
        
    }

}
