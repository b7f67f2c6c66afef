package trader.common;

import javax.swing.JToolBar;

import jtoolbar.ToolbarPolicy;

import trader.common.tag.ActionTag;

/**
 * A toolbar with a title, whose buttons are built again whenever its content changes. The policy
 * of the workspace decides how its buttons look.
 */
public abstract class TitledToolbar extends JToolBar {
	protected TitledToolbar(ActionTag title, boolean floatable) {
		super(title.getText());
		setFloatable(floatable);
	}

	/** Builds the buttons for the first time; subclasses call it once they are set up. */
	protected void initialize() {
		rebuild();
	}

	/** The policy that styles the toolbar's buttons. */
	public abstract ToolbarPolicy getToolbarPolicy();

	/** Builds the buttons again. */
	public abstract void rebuild();
}
