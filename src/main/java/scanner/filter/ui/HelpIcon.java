package scanner.filter.ui;

import javax.swing.Icon;

/**
 * A help icon whose tooltip shows the help text.
 */
public class HelpIcon extends IconLabel {
    public HelpIcon(String help, Icon icon) {
        super(null, icon);
        setToolTipText(help);
    }
}
