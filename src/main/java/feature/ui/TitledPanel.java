package feature.ui;

import java.awt.Component;

import trader.common.tag.ActionTag;

/**
 * A titled section of a window, which the user can fold away; subclasses give its font type.
 */
public class TitledPanel extends CollapsiblePanel {
    private static final long serialVersionUID = 1L;

    public TitledPanel(ActionTag title, boolean expanded, Component content) {
        super(title, expanded, content);
    }
}
