/*
 * Checks whether the login server can be reached over the WAN and reports the result on the login
 * form's WAN label. The constructor shows CHECKING and hands itself to MiscUrlsChecker with a
 * connection for the selected server. run then shows SUCCESS or FAILURE. Each message change first
 * clears any pending hide timer and label listener.
 */
package obtator.jclient;

import java.awt.event.MouseAdapter;

import obtator.jclient.login.LoginServers;
import obtator.jclient.login.ServerConnection;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.url.MiscUrlsChecker;
import obtator.trader.common.url.MiscUrlsConnection;

class WanLoginChecker implements Runnable {

	private MouseAdapter mouseListener;

	private boolean checked;

	private AbstractLoginDialog.WanMessage message;

	private Scheduler timer;

	final LoginForm form;

	boolean isChecked() {
		return checked;
	}

	WanLoginChecker(final LoginForm form) {
		this.form = form;
		showMessage(AbstractLoginDialog.WanMessage.CHECKING);
		LoginForm.getWanLabel(form).setVisible(true);
		LoginForm.prepareServers(form);

		final MiscUrlsConnection con;
		MiscUrlsChecker.isReachable();
		MiscUrlsChecker.reset();
		// With no server selected, the first entry of LoginServers.SERVERS is used.
		ServerConnection selectedServer = (ServerConnection) LoginForm.getServerCombo(form).getSelectedItem();
		if (selectedServer == null) {
			selectedServer = (ServerConnection) LoginServers.SERVERS.get(0);
		}
		con = new MiscUrlsConnection(selectedServer);
		MiscUrlsChecker.check(this, con, null);
	}

	@Override
	public void run() {
		WanLoginChecker checker = LoginForm.getActiveChecker(form);
		// While phaseCounter is 0, a result is dropped if it comes for a checker that is no longer
		// the form's active one, or after the label was hidden. Otherwise these checks are
		// skipped, and only the label listener is added.
		if (BaseFrame.phaseCounter == 0) {
			if (checker != this) {
				return;
			}
			checker = this;
		}
		boolean connected = LoginForm.getWanLabel(checker.form).isVisible();
		if (BaseFrame.phaseCounter == 0) {
			if (!connected) {
				return;
			}
			connected = MiscUrlsChecker.isReachable();
		}
		if (BaseFrame.phaseCounter == 0) {
			if (connected) {
				// showMessage cancels any pending timer, so the hide task has to be scheduled
				// after it.
				showMessage(AbstractLoginDialog.WanMessage.SUCCESS);
				// hide the label again a few seconds after a successful check
				timer = Scheduler.schedule(3000, new WanCheckSuccessTask(this));
				if (BaseFrame.phaseCounter == 0) {
					return;
				}
			}
			showMessage(AbstractLoginDialog.WanMessage.FAILURE);
		}
		LoginForm.getWanLabel(form).addMouseListener(mouseListener = new WanLabelListener(this));
	}

	/**
	 * On FAILURE this clears the WAN checkbox, disables the server list and moves focus to the
	 * checkbox before the label is hidden.
	 */
	private void finishCheck() {
		LoginForm.getWanLabel(form).removeMouseListener(mouseListener);
		if (BaseFrame.phaseCounter == 0) {
			if (message == AbstractLoginDialog.WanMessage.FAILURE) {
				LoginForm.getWanCheckBox(form).setSelected(false);
				LoginForm.getServerCombo(form).setEnabled(false);
				LoginForm.getWanCheckBox(form).requestFocus();
				setChecked(true);
			}
		}
		hideLabel();
	}

	private void showMessage(final AbstractLoginDialog.WanMessage message) {
		clearPending();
		this.message = message;
		LoginForm.getWanLabel(form).setText(message.message());
		LoginForm.getWanLabel(form).setToolTipText(message.tooltip());
		LoginForm.getLayoutPanel(form).relayout();

		LoginForm.getWanLabel(form).setIcon(message.icon());
		setChecked(message == AbstractLoginDialog.WanMessage.SUCCESS);
	}

	private void setChecked(final boolean checked) {
		this.checked = checked;
		form.closeWindow();
	}

	private void hideLabel() {
		LoginForm.getWanLabel(form).setVisible(false);
	}

	/**
	 * AWT ignores a null listener in removeMouseListener.
	 */
	private void clearPending() {
		LoginForm.getWanLabel(form).removeMouseListener(mouseListener);
		mouseListener = null;
		Scheduler.cancel(timer);
		timer = null;
	}

	/**
	 * These static accessors let other classes in the package reach this checker's private state
	 * and steps.
	 */
	static void clearPendingOf(final WanLoginChecker checker) {
		checker.clearPending();
	}

	static AbstractLoginDialog.WanMessage getMessageOf(final WanLoginChecker checker) {
		return checker.message;
	}

	static void hideLabelOf(final WanLoginChecker checker) {
		checker.hideLabel();
	}

	static void finishCheckOf(final WanLoginChecker checker) {
		checker.finishCheck();
	}
}
