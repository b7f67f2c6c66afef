/*
 * Action that applies the dialog's selection to its target and then disposes the dialog, so the
 * apply runs while the dialog still exists.
 */
package com.ib.nia.omed.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ApplyAndCloseAction extends AbstractAction {
	
	final ItemColorDialog owner;
	
	ApplyAndCloseAction(final ItemColorDialog owner, final String actionCommand) {
		super(actionCommand);
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		ItemColorDialog.getTarget(owner).apply(ItemColorDialog.getSelection(owner));
		owner.dispose();
	}

}
