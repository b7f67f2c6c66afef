package feature.ui;

import javax.swing.JComponent;

import trader.common.tag.ActionTag;

/**
 * The statistics section of a window.
 */
public class StatsToolbar extends FontPanel {
    private static final long serialVersionUID = 1L;

    public StatsToolbar(ActionTag title, String tooltipKey, JComponent content) {
        super(title, tooltipKey, content);
    }

    /** Whether the section is toggled open. */
    public boolean isToggled() {
        return isExpanded();
    }
}
