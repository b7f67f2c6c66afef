package com.ib.nia.omed.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ApplyAndCloseAction extends AbstractAction {
	
	final ColorScheme owner;
	
	ApplyAndCloseAction(final ColorScheme owner, final String actionCommand) {
		super(actionCommand);
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Applies the selection before dispose, while the owner's target and selection are still
		// read from it.
		ColorScheme.getTarget(owner).apply(ColorScheme.getSelection(owner));
		owner.dispose();
	}

}
