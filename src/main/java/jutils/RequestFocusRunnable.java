/*
 * Moves keyboard focus to the editor panel's focus component: it clears the global focus owner,
 * then requests focus and repaints. With no component, nothing happens.
 */
package jutils;

import javax.swing.FocusManager;

class RequestFocusRunnable implements Runnable {
	public void run() {
		if (ErrorLog.guard || EditorPanel.focusComponent(owner) != null) {
			FocusManager.getCurrentManager().clearGlobalFocusOwner();
			EditorPanel.focusComponent(owner).requestFocus();
			EditorPanel.focusComponent(owner).repaint();
		}
	}

	RequestFocusRunnable(EditorPanel editorPanel) {
		owner = editorPanel;
	}

	final EditorPanel owner;
}
