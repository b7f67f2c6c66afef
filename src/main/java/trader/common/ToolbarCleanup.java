package trader.common;

import java.awt.Component;

import javax.swing.AbstractButton;

import obtator.trader.common.traverse.ComponentVisitor;

/**
 * Releases the actions of the buttons in a toolbar that is being destroyed.
 */
class ToolbarCleanup implements ComponentVisitor {
	final ToolbarPopupBorder owner;

	ToolbarCleanup(ToolbarPopupBorder owner) {
		this.owner = owner;
	}

	@Override
	public void visit(Component component) {
		if (component instanceof AbstractButton)
			((AbstractButton) component).setAction(null);
	}

	@Override
	public void leave(Component component) {
	}
}
