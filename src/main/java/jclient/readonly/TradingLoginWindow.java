/*
 * Modal dialog over the main frame that hosts ReadOnlyLoginPanel and serves the LoginPanelView
 * interface, mostly by delegating to it. activate must be called after construction to build the
 * panel, install it and show the dialog. Closing from the title bar routes to the panel's cancel,
 * and a successful login schedules the panel's close, the manager notification and the queued
 * afterLogin tasks. The disposed flag and the panel's isWindowDisposing check stop the dialog and
 * the panel from disposing each other in a loop.
 */
package jclient.readonly;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import jclient.AppContext;

import jutils.ErrorLog;

import obtator.jclient.LoginPanelView;
import obtator.jclient.login.JtsLauncher;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUser;
import obtator.jutils.Logging;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.TraderUiUtils;

public class TradingLoginWindow extends JDialog implements LoginPanelView {
	private final ReadOnlyLoginPanel panel;
	/**
	 * With branchFlag false, set by the first dispose; later calls return at once, and the panel
	 * reads it to avoid calling back into dispose.
	 */
	private volatile boolean disposed;
	/** The work that runs once the login has succeeded. */
	private final List<Runnable> afterLogin = new CopyOnWriteArrayList<Runnable>();

	@Override
	public Window getWindow() {
		return this;
	}

	@Override
	public LoginModel getLoginModel() {
		return JtsLauncher.getContext().getLoginModel();
	}

	@Override
	public void resetFields() {
		panel.resetFields();
	}

	/**
	 * Busy maps onto the panel's failed state, so with branchFlag false, setBusy(true) also clears
	 * the password.
	 */
	@Override
	public void setBusy(boolean busy) {
		panel.setLoginFailed(busy);
	}

	@Override
	public JPasswordField getPasswordField() {
		return panel.getPasswordField();
	}

	@Override
	public JTextField getUserField() {
		return panel.getUserField();
	}

	@Override
	public JButton getSubmitButton() {
		return panel.getSubmitButton();
	}

	@Override
	public boolean isInputValid() {
		return panel.isInputValid();
	}

	@Override
	public void clearPassword() {
		panel.clearPassword();
	}

	/**
	 * Shows nothing itself; it runs the panel's forced exit check.
	 */
	@Override
	public void showError() {
		panel.exitAfterClose();
	}

	@Override
	public void setStatus(String text) {
		panel.setStatus(text);
	}

	/**
	 * Tasks wait until LoginSuccessRunner runs them after onLoginSuccess.
	 */
	@Override
	public void runAfterLogin(Runnable r) {
		afterLogin.add(r);
	}

	private boolean isDisposing() {
		return this.disposed;
	}

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	private static ReadOnlyManager getSettings() {
		return ReadOnlyManager.getInstance();
	}

	/**
	 * The panel is created here but not initialised; activate does that.
	 */
	TradingLoginWindow(String title, LoginUser usernameSession) {
		super(getClient().getMainFrame(), title, true);
		panel = new ReadOnlyLoginPanel(this, title, usernameSession);
	}

	/**
	 * Components must be initialised before the panel becomes the content pane and before pack
	 * sizes the dialog. Focus is requested before setVisible because setVisible(true) on a modal
	 * dialog blocks until it closes.
	 */
	public void activate() {
		panel.initComponents(false);
		setResizable(false);
		setContentPane(panel.getPanel());
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Escape acts like the Cancel button.
		TraderUiUtils.bindEscapeKey(this, new CancelActionListener(this));
		pack();
		Logging.centerOnScreen(this);
		panel.getPasswordField().requestFocusInWindow();
		setVisible(true);

		ErrorLog.log("TradingLoginWindow.activate()");
	}

	// closing the dialog from the title bar cancels the login
	@Override
	protected void processWindowEvent(WindowEvent e) {
		// WINDOW_CLOSING is sent when the title-bar close is pressed.
		boolean branchFlag = ReadOnlyManager.branchFlag;
		int eventId = e.getID();
		if (!branchFlag) {
			if (eventId != WindowEvent.WINDOW_CLOSING) {
				super.processWindowEvent(e);
				return;
			}
			// The panel's cancel disposes this dialog itself, so the
			// default close handling is skipped.
			if (getDefaultCloseOperation() == WindowConstants.DISPOSE_ON_CLOSE) {
				this.panel.onCancel();
				return;
			}
		} else if (eventId == WindowEvent.WINDOW_CLOSING) {
			this.panel.onCancel();
		}
		// Also reached for closing events when the close operation is not DISPOSE_ON_CLOSE; those
		// get default handling without a cancel.
		super.processWindowEvent(e);
	}

	/**
	 * The close and callbacks are deferred by 100 on the scheduler instead of running inside the
	 * login callback.
	 */
	@Override
	public void onLoginSuccess() {
		Scheduler.schedule(100, new LoginSuccessRunner(this));
	}

	/**
	 * The flag is set before panel.dispose, so the panel sees the window as disposing and does not
	 * call back here.
	 */
	@Override
	public void dispose() {
		if (!ReadOnlyManager.branchFlag) {
			if (this.disposed) {
				return;
			}

			ErrorLog.log("TradingLoginWindow.dispose()");
			this.disposed = true;
			this.panel.dispose();
		}
		super.dispose();
	}

	/**
	 * With branchFlag false, adds the listener to the component and every descendant present now,
	 * depth first; components added later are not covered.
	 */
	private static void addKeyListenerRecursive(Component c, KeyListener l) {
		boolean branchFlag = ReadOnlyManager.branchFlag;
		c.addKeyListener(l);
		if ((branchFlag)
				|| ((c instanceof Container))) {
			for (Component child : ((Container) c).getComponents()) {
				addKeyListenerRecursive(child, l);
				if (branchFlag) {
					break;
				}
			}
		}
	}

	/**
	 * Mirror of the add walk; AWT ignores removing a listener that was never added.
	 */
	private static void removeKeyListenerRecursive(Component c, KeyListener l) {
		boolean branchFlag = ReadOnlyManager.branchFlag;
		c.removeKeyListener(l);
		if ((branchFlag)
				|| ((c instanceof Container))) {
			for (Component child : ((Container) c).getComponents()) {
				removeKeyListenerRecursive(child, l);
				if (branchFlag) {
					break;
				}
			}
		}
	}

	/**
	 * Package accessors for the helper listeners and runners.
	 */
	static ReadOnlyLoginPanel panelOf(TradingLoginWindow window) {
		return window.panel;
	}

	static List<Runnable> afterLoginOf(TradingLoginWindow window) {
		return window.afterLogin;
	}

	static ReadOnlyManager readOnlyManager() {
		return getSettings();
	}

	static void addKeyListenerTree(Component c, KeyListener l) {
		addKeyListenerRecursive(c, l);
	}

	static void removeKeyListenerTree(Component c, KeyListener l) {
		removeKeyListenerRecursive(c, l);
	}

	static boolean isWindowDisposing(TradingLoginWindow window) {
		return window.isDisposing();
	}
}
