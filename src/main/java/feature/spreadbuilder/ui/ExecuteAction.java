/*
 * Swing action that submits the order view of the panel's controller; the constructor string
 * becomes the action's name.
 */
package feature.spreadbuilder.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ExecuteAction extends AbstractAction {
	final SpreadBuilderPanel owner;

	ExecuteAction(SpreadBuilderPanel panel,
			String resourceName) {
		super(resourceName);
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent e) {
		SpreadBuilderPanel.getController(owner).getOrderView().submit();
	}
}
