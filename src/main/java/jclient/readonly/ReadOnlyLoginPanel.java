/*
 * A login form, hosted by TradingLoginWindow, that lets a user connected in read-only mode log in
 * for trading. Submitting disconnects the shared read-only connection, copies the new credentials
 * into the read-only context and reconnects after a delay. Cancelling reconnects with the
 * read-only login copied at construction. Dispose closes the owning dialog and may shut the
 * application down when no connection remains, while key releases anywhere in the form queue a
 * Caps Lock check.
 */
package jclient.readonly;

import feature.font.FontType;
import feature.search.recorder.SearchRecorder;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.KeyAdapter;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import trader.common.FontUtil;

import obtator.i18n.LanguageBundles;
import obtator.jclient.LoginFields;
import obtator.jclient.LoginForm;
import obtator.jclient.login.JtsLauncher;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUser;
import obtator.jclient.readonly.ReadOnlyContext;
import obtator.jconnection.ConnectionOwner;
import obtator.jconnection.ConnectionOwners;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.JTSAuthConnection;
import obtator.jconnection.ServerInfo;
import obtator.veldaren.ContentPaneOwner;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.MessageDialog;
import obtator.jutils.inputmethod.InputMethodUtil;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.Icons;
import obtator.trader.common.Spacers;

class ReadOnlyLoginPanel extends LoginForm implements SearchRecorder, ContentPaneOwner {
	/**
	 * Root panel holding the field grid, footer and buttons; the dialog installs it as its content
	 * pane.
	 */
	private final JPanel buttonPanel;
	private final LoginFields loginFields = new LoginFields();
	private final JLabel capsLockLabel = new JLabel(LanguageBundles.getString("Cap_Lock_Warning"));
	/**
	 * Set only by onCancel; dispose reads it to choose between reconnecting with the saved login
	 * and the exit check.
	 */
	private boolean cancelled;
	private final LoginUser savedLogin;
	/**
	 * Kept as a field so dispose removes the same instance that layoutComponents added across the
	 * panel tree.
	 */
	private final KeyAdapter capsLockKeyListener = new KeyReleaseHandler(this);
	final TradingLoginWindow dialog;

	JPanel getPanel() {
		return this.buttonPanel;
	}

	@Override
	public LoginModel getLoginModel() {
		return JtsLauncher.getContext().getLoginModel();
	}

	@Override
	public LoginFields getLoginFields() {
		return this.loginFields;
	}

	@Override
	protected void handleLoginResult(boolean hasLoginError, ServerInfo serverInfo) {
	}

	@Override
	protected void onShowOptions() {
	}

	@Override
	public void pack() {
		this.dialog.pack();
	}

	@Override
	public Container getContentPane() {
		return this.dialog.getContentPane();
	}

	@Override
	protected void onUseSsl() {
	}

	@Override
	public boolean showsExtendedOptions() {
		return false;
	}

	@Override
	public boolean showsConnectionOptions() {
		return false;
	}

	ReadOnlyLoginPanel(TradingLoginWindow dialog, String title, LoginUser usernameSession) {
		super(title, usernameSession);
		this.dialog = dialog;
		this.buttonPanel = new JPanel();

		// The warning stays hidden until a Caps Lock check finds the key on.
		this.capsLockLabel.setVisible(false);
		this.capsLockLabel.setIcon(Icons.WARNING.getIcon());
		setIconImage(Icons.APP.getImage());
		// copy of the read-only login, restored when the dialog is cancelled
		this.savedLogin = new LoginUser(ReadOnlyManager.getInstance().getContext().getLoginUser());
	}

	/**
	 * Fields and buttons must exist before layoutComponents places them, and listeners go onto the
	 * finished layout; the user name is then locked so only the password can be typed.
	 */
	@Override
	public void initComponents(boolean focusGained) {
		initFields();
		initButtons();
		layoutComponents();
		installListeners();
		finishInit();
		setLoginFailed(isLoginFailed());
		getUserField().setEditable(false);
	}

	@Override
	protected void initFields() {
		super.initFields();
		getLoginFields().init(getDefaultUser());
	}

	@Override
	protected void initButtons() {
		super.initButtons();
		getCancelButton().setText(LanguageBundles.getString("Cancel"));
		this.loginFields.reset();
		getLoginOptions().setLocked(true);
	}

	@Override
	protected void layoutComponents() {
		boolean branchFlag = ReadOnlyManager.branchFlag;

		super.layoutComponents();

		// Stacks children top to bottom.
		this.buttonPanel.setLayout(new BoxLayout(this.buttonPanel, BoxLayout.PAGE_AXIS));

		JPanel panel = new JPanel(new BorderLayout());
		this.buttonPanel.add(panel);

		// The grid is emptied so it holds just the user and password rows added below.
		getFieldGrid().removeAll();
		// Struts put 15 pixels above and 45 pixels left of the grid inside the BorderLayout panel.
		panel.add(Box.createVerticalStrut(15), "North");
		panel.add(Box.createHorizontalStrut(45), "West");
		panel.add(getFieldGrid(), "Center");
		panel.add(getFooter(), "South");

		// The Caps Lock label fills the third column of the password row; the user row gets a
		// filler so both rows keep the same columns.
		JPanel p = InputMethodUtil.createLabelPanel(this.capsLockLabel, true);

		p.setOpaque(false);

		getFieldGrid().addRow(getLoginFields().getUserLabel(), getUserField(), InputMethodUtil.createFiller(true));

		getFieldGrid().addRow(getLoginFields().getPasswordLabel(), getPasswordField(), p);

		installPanel(this.buttonPanel);

		getLoginOptions().setLocked(true);

		// Added only after both rows exist, because the walk covers just the components present
		// now.
		TradingLoginWindow.addKeyListenerTree(this.buttonPanel, this.capsLockKeyListener);

		FontUtil.applyFont(FontType.GLOBAL.font(), this.buttonPanel);

		if (branchFlag) {
			ExceptionCauses.counter += 1;
		}
	}

	@Override
	protected JPanel createButtonPanel() {
		JPanel panel = new JPanel();

		// Glue on both sides centres the Login and Cancel buttons.
		panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));

		panel.add(Box.createHorizontalGlue());
		panel.add(getLoginButton());
		panel.add(Spacers.buttonGap());
		panel.add(getCancelButton());
		panel.add(Box.createHorizontalGlue());
		// Placed after the right glue, so it sits at the far right edge.
		panel.add(getTrailingComponent());

		updateButtons();

		panel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));

		return panel;
	}

	/**
	 * invokeLater runs the check on the event thread after the current key event has been handled.
	 */
	private void scheduleCapsLockCheck() {
		SwingUtilities.invokeLater(new CapsLockChecker(this));
	}

	/**
	 * The flag must be set before dispose, which reads it.
	 */
	@Override
	protected void onCancel() {
		this.cancelled = true;
		dispose();
	}

	/**
	 * The actual switch waits until JtsLauncher.runWhenInstalled runs LoginRunner for the prefixed
	 * user name.
	 */
	@Override
	protected void onLogin() {
		LoginUser loginSession = new LoginUser(getLoginFields().getUserName(), getLoginFields().getPassword());
		Logging.logInfo("Trading Login username = " + loginSession.getPrefixedUserName());

		JtsLauncher.runWhenInstalled(loginSession.getPrefixedUserName(), new LoginRunner(this, loginSession));
	}

	/**
	 * With branchFlag false, a login already pending makes this a no-op, and the failed state is
	 * cleared before switching.
	 */
	private void loginWithPendingCheck(LoginUser loginSession) {
		if (!ReadOnlyManager.branchFlag) {
			if (isLoginPending()) {
				return;
			}
			setLoginFailed(false);
		}
		switchToReadWrite(loginSession);
	}

	/**
	 * Disconnects the shared connection with the read-only-to-read-write reason, overwrites the
	 * context's login user with the new credentials, then schedules ConnectionSwitchRunner with a
	 * delay of 100 to reconnect.
	 */
	private void switchToReadWrite(LoginUser loginSession) {
		ReadOnlyContext context = ReadOnlyManager.getInstance().getContext();
		JTSAuthConnection connection = context.getConnection();

		connection.disconnect(connection.getSession(), DisconnectReason.DISCONNECT_ON_RO_TO_RW);

		context.getLoginUser().copyFrom(loginSession);

		Scheduler.schedule(100, new ConnectionSwitchRunner(this, connection, loginSession));
	}

	/**
	 * With branchFlag false, the superclass records the state and the password is cleared only for
	 * true; setLoginFailed(false) keeps the typed password.
	 */
	@Override
	public void setLoginFailed(boolean tooManyFailedAttempts) {
		boolean branchFlag = ReadOnlyManager.branchFlag;

		if (!branchFlag) {
			super.setLoginFailed(tooManyFailedAttempts);
			if (!tooManyFailedAttempts) {
				return;
			}
		}

		getLoginFields().clearPassword();
	}

	/**
	 * Forced exit check: with branchFlag false, it skips the still-connected test.
	 */
	public void exitAfterClose() {
		exitIfIdle(true);
	}

	public void showErrorAndExit(String message) {
		toFront();
		MessageDialog.showMessage(null, message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, false, true).show();
		exitIfIdle(true);
	}

	/**
	 * Removes the Caps Lock listener and notifies the manager. A cancelled form then reconnects
	 * with the saved login, while any other close runs the unforced exit check. The dialog is
	 * disposed last unless it is already disposing, so a dispose started by the dialog does not
	 * loop back into it.
	 */
	@Override
	public void dispose() {
		boolean branchFlag = ReadOnlyManager.branchFlag;

		TradingLoginWindow.removeKeyListenerTree(this.buttonPanel, this.capsLockKeyListener);

		ReadOnlyManager.getInstance().onTradingLoginWinClosed();
		if (!branchFlag) {
			if (this.cancelled) {
				connectSaved();
				if (branchFlag) {
					exitIfIdle(false);
				}
			} else {
				exitIfIdle(false);
			}
		} else {
			exitIfIdle(false);
		}

		if ((branchFlag) || (!TradingLoginWindow.isWindowDisposing(this.dialog))) {
			this.dialog.dispose();
		}
	}

	/**
	 * With branchFlag false, an unforced call returns while the connection is up. Otherwise an
	 * existing connection owner is shut down unless the application context is active, and with no
	 * owner the JVM exits. For example, closing without cancel while disconnected and with no
	 * owner reaches System.exit(0).
	 */
	private void exitIfIdle(boolean forceExit) {
		boolean branchFlag = ReadOnlyManager.branchFlag;

		JTSAuthConnection c = ReadOnlyManager.getInstance().getContext().getConnection();
		if (!branchFlag) {
			if ((!forceExit) && (c.isConnected())) {
				return;
			}
		} else if (forceExit) {
			return;
		}

		ConnectionOwner owner = ConnectionOwners.get();
		if (owner != null) {
			if (!branchFlag) {
				if (AppContext.getInstance().isActive()) {
					return;
				}
				owner.shutdown(false);
				return;
			}
			AppContext.getInstance().shutdown(false);
		}

		System.exit(0);
	}

	// reconnects with the read-only login saved when the dialog was opened
	private void connectSaved() {
		JTSAuthConnection c = ReadOnlyManager.getInstance().getContext().getConnection();
		// delay doubles as a connected flag: 1 when connected, 0 otherwise.
		int delay = c.isConnected() ? 1 : 0;
		// With branchFlag false, nothing is scheduled while still connected; otherwise the saved
		// login is copied back into the context, restoring is flagged and the reconnect waits 100.
		if (!ReadOnlyManager.branchFlag) {
			if (delay != 0) {
				return;
			}
			ReadOnlyManager.getInstance().getContext().getLoginUser().copyFrom(this.savedLogin);
			ReadOnlyManager.getInstance().setRestoringReadOnly(true);
			delay = 100;
		}
		Scheduler.schedule(delay, new SavedLoginRunner(this, c));
	}

	/**
	 * Package entry points that let the helper runners and listeners reach this form's private
	 * members.
	 */
	static void requestCapsLockCheck(ReadOnlyLoginPanel panel) {
		panel.scheduleCapsLockCheck();
	}

	static JLabel capsLockLabelOf(ReadOnlyLoginPanel panel) {
		return panel.capsLockLabel;
	}

	static void startLogin(ReadOnlyLoginPanel panel, LoginUser loginSession) {
		panel.loginWithPendingCheck(loginSession);
	}

	static LoginUser savedLoginOf(ReadOnlyLoginPanel panel) {
		return panel.savedLogin;
	}
}
