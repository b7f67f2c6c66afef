package feature.ui;

import javax.swing.JComponent;

import trader.common.tag.ActionTag;

/**
 * The titled container of a table of a window, which the user can fold away.
 */
public class ContainerPanel extends CollapsiblePanel {
    private static final long serialVersionUID = 1L;

    public ContainerPanel(ActionTag title, boolean expanded, JComponent content) {
        super(title, expanded, content);
    }
}
