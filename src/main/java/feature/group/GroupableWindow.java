package feature.group;

import javax.swing.JFrame;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * A frame that the user can put in a window group through its group button.
 */
public abstract class GroupableWindow extends JFrame {
    private static final long serialVersionUID = 1L;

    protected GroupableWindow() {
    }

    protected GroupableWindow(String title) {
        super(title);
    }

    /**
     * @return the tooltip of the window's group button
     */
    public ActionTag groupButtonTooltip() {
        return TimeTagLabels.GROUP_MENU_LABEL;
    }
}
