/*
 * Action listener that forwards each action event to the login form's onDirSelected and ignores
 * the event itself.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DirectorySelectListener implements ActionListener {
	final LoginForm form;

	DirectorySelectListener(final LoginForm form) {
		this.form = form;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		form.onDirSelected();
	}
}
