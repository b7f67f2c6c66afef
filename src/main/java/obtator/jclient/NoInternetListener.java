/*
 * Action listener that hands each action event to the login form's onNoInternet.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoInternetListener implements ActionListener {
	final LoginForm form;

	NoInternetListener(final LoginForm form) {
		this.form = form;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		form.onNoInternet();
	}


}
