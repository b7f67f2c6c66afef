/*
 * Named action that, when performed, passes its EditorPanel to the static EditorPanel.revert; the
 * name comes from the constructor's string.
 */
package com.ib.nia.omed.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RevertEditorAction extends AbstractAction {

	final EditorPanel owner;

	RevertEditorAction(final EditorPanel owner, final String actionCommandKey) {
		super(actionCommandKey);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		EditorPanel.revert(owner);
	}

}
