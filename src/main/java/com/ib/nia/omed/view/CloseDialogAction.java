/*
 * Action that disposes the owning ItemColorDialog without applying anything; the constructor's
 * string becomes the action's name.
 */
package com.ib.nia.omed.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

	class CloseDialogAction extends AbstractAction {

	final ItemColorDialog owner;
	
	CloseDialogAction(final ItemColorDialog owner, final String actionCommand) {
		super(actionCommand);
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.dispose();
	}

}
