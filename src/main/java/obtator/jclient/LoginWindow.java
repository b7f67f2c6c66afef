/*
 * Login dialog that builds the field grid and option checkboxes, decides whether settings are
 * stored on the server, and drives the login sequence. onLogin validates the user through
 * LoginManager with a UserValidationCallback. proceedLogin, reached through continueLogin,
 * persists the entered values and calls connect, which opens the connection through LoginConnector
 * and may start a ConnectionValidator. The static helpers at the end give the window's listener
 * and task classes access to its private state. Most methods take their regular branch only while
 * the shared phaseCounter is 0, and buildLayout may raise that counter.
 */
package obtator.jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.search.recorder.RecorderOwner;
import trader.common.SessionExitHandler;
import obtator.NetworkSetup;
import obtator.autoupdate.InstallerType;
import obtator.feature.welcome.WelcomeScreen;
import obtator.i18n.Messages;
import obtator.jclient.login.Credentials;
import obtator.jclient.login.LoginEnvironment;
import obtator.jclient.login.LoginManager;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUser;
import obtator.jconnection.Connection;
import obtator.jconnection.ConnectionControl;
import obtator.jconnection.ConnectionControls;
import obtator.jconnection.Endpoint;
import obtator.jconnection.validate.ConnectionValidator;
import obtator.belvalio.SettingsStore;
import obtator.veldaren.IconLabel;
import obtator.veldaren.WindowProvider;
import obtator.jutils.Diagnostics;
import obtator.jutils.Flags;
import obtator.jutils.MessageDialog;
import obtator.jutils.Utils;
import obtator.jutils.inputmethod.InputMethodIndicator;
import obtator.jutils.thread.Delays;
import obtator.trader.common.Panels;
import obtator.trader.common.icons.AppIcons;
import obtator.trader.common.icons.InfoIcons;
import obtator.trader.common.icons.WarningIcons;
import obtator.trader.common.url.ServerAddress;
import obtator.trader.common.url.ServerAddresses;

public class LoginWindow extends LoginForm implements RecorderOwner, WindowProvider,
        LoginView, SessionExitHandler {

    /**
     * Enablement and selection come from updateStoreSettingsState and updateStoreSettingsBox;
     * buildLayout adds the box and its StoreSettingsListener only when the model allows storing
     * settings.
     */
    private final JCheckBox m_storeSettingsBox = new JCheckBox();
    private final JCheckBox m_migrateSettingsBox = new JCheckBox();
    private final JLabel m_storeSettingsLabel = new IconLabel(
            InfoIcons.getInfoIcon());
    private final JLabel m_migrateSettingsLabel = new IconLabel(
            InfoIcons.getInfoIcon());
    /**
     * Hidden in the constructor and placed beside the password field by buildLayout; listeners
     * reach it through getCapsLockLabel.
     */
    private final JLabel m_capsLockLabel = new JLabel(Messages
            .get("Cap_Lock_Warning"));
    private final LoginFieldsPanel m_loginPanel = new LoginFieldsPanel();
    private final LoginConnector m_connector;
    final LoginModel m_loginModel;
    /**
     * Added in the constructor and removed again in onLoginSuccess.
     */
    final WindowAdapter m_windowFocusListener = new FocusTracker(this);
    /**
     * Set by exitSession and run by onWindowClosed just before the application exits; null until
     * exitSession is called.
     */
    private Runnable m_exitAction;
    /**
     * While true, setStoreSettingsSelected leaves the checkbox unchanged; set through
     * setSuppressStoreChange.
     */
    private boolean m_suppressStoreChange;
    /**
     * True only while setStoreSettingsSelected is changing the checkbox itself; read through
     * isSettingFromCode.
     */
    private boolean m_settingFromCode;
    /**
     * Validator for the current connection; connect destroys any previous one before replacing it.
     */
    private ConnectionValidator m_validator;

    @Override
    public LoginModel getLoginModel() {
        return m_loginModel;
    }

    @Override
    public LoginFieldsPanel getLoginPanel() {
        return m_loginPanel;
    }

    @Override
    public boolean isStoreSettingsOnServer() {
        return m_storeSettingsBox.isSelected();
    }

    @Override
    public boolean isMigrateSettings() {
        return m_migrateSettingsBox.isSelected();
    }

    @Override
    public Window asWindow() {
        return this;
    }

    @Override
    public boolean isLoginWindow() {
        return true;
    }

    /**
     * The title is empty here and becomes the Login text in updateTexts; LoginConnector gets this
     * window and the same credentials as LoginForm.
     */
    public LoginWindow(LoginModel loginModel, Credentials userSettings) {
        super("", userSettings);
        m_loginModel = loginModel;
        m_connector = new LoginConnector(this, userSettings);
        m_capsLockLabel.setVisible(false);
        m_capsLockLabel.setIcon(WarningIcons.getWarningIcon());
        setIconImage(AppIcons.getAppImage());
        addWindowFocusListener(m_windowFocusListener);
    }

    @Override
    protected void initWindow() {
        Diagnostics.trackWindow(this);
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        updateStoreSettingsBox();
        getLoginPanel().attachTo(getWindow());
        // The settings prompt key listener is added only when local settings mode is off and no
        // settings directory is stored; while phaseCounter is nonzero the directory check is
        // skipped and only the mode decides.
        boolean localSettings = LoginEnvironment.isLocalSettingsMode();
        if (phaseCounter == 0) {
            if (localSettings) {
                return;
            }
            localSettings = hasSettingsDir();
        }
        if (!localSettings) {
            getLoginPanel().getFocusComponent().addKeyListener(new SettingsPromptKeyListener(this));
        }
    }

    @Override
    protected void initPanel() {
        super.initPanel();
        m_loginPanel.bindConnectionStatus(getConnectionStatus());
    }

    @Override
    public void display(boolean visible) {
        // Checked before the window is shown; the network setup is queued on the event thread, so
        // it runs after display returns.
        boolean configInternet = NetworkSetup.isSetupNeeded(getContentPane());
        super.display(visible);
        if (phaseCounter == 0) {
            if (configInternet) {
                SwingUtilities.invokeLater(new NetworkSetupLauncher(this));
            }
            Diagnostics.log("Basic init done. Login window shown");
        }
    }

    @Override
    protected void applyCredentials(Credentials userSettings) {
        super.applyCredentials(userSettings);
        updateStoreSettingsState();
        // Added after super.applyCredentials, so the user name set by the credentials does not
        // reach this listener.
        UserNameDocumentListener listener = new UserNameDocumentListener(this);
        getUserNameField().getDocument()
                .addDocumentListener(listener);
    }

    /**
     * True when a Communication/SettingsDir value is stored in SettingsStore.
     */
    static boolean hasSettingsDir() {
        return SettingsStore.getValue("Communication", "SettingsDir", null) != null;
    }

    /**
     * Enables the store-settings box and selects it from the per-user flag,
     * from the login model's server state, or from the model's default.
     */
    private void updateStoreSettingsState() {
        int ctr = phaseCounter;
        // On the regular path this result is inverted: the box is enabled only for a
        // non-restricted user outside safe mode with the local-mode box cleared; otherwise it is
        // disabled, cleared, and the method returns.
        boolean enabled = Credentials.isRestrictedUser(getLoginPanel().getUserName());
        if (ctr == 0) {
            enabled = !enabled && !Diagnostics.isSafeMode() && !getLocalModeBox().isSelected();
            m_storeSettingsBox.setEnabled(enabled);
            if (!enabled) {
                setStoreSettingsSelected(false);
                return;
            }
        }
        String username = getLoginPanel().getUserName();
        LoginModel model = LoginManager.getInstance().getLoginModel();
        String status = username;
        if (ctr == 0) {
            // Per-user flag from LoginManager, keyed by the normalized user name; null for a blank
            // name.
            status = Utils.isNotBlank(username) ? LoginManager.getStoreSettingsFlag(Credentials.normalizeUserName(
                    username)) : null;
        }
        boolean blankUser = Utils.isBlank(username);
        // On the regular path the server state decides when the name is blank or Flags.isSet
        // rejects the flag; otherwise the model default is used. Example: a blank name gives
        // useServerState true, while a user whose flag is set goes straight to
        // getDefaultStoreSettings.
        boolean useServerState = ctr == 0 ? blankUser || !Flags.isSet(status) : !blankUser;
        if (useServerState) {
            Boolean isStored;
            synchronized (model) {
                isStored = model.getServerSettingsState();
            }
            if (isStored != null) {
                setStoreSettingsSelected(isStored);
                if (ctr == 0) {
                    return;
                }
            }
            // Server state not known yet: StoreSettingsRetry is scheduled after a delay of 500 and
            // the selection is left unchanged for now.
            Delays.runLater(500, new StoreSettingsRetry(this, model));
            if (ctr == 0) {
                return;
            }
        }
        Boolean boolSettings = model.getDefaultStoreSettings();
        // A null default counts as false.
        boolean boolState = boolSettings != null && boolSettings;
        setStoreSettingsSelected(boolState);
    }

    /**
     * Sets the box with m_settingFromCode raised, so isSettingFromCode reports true during the
     * change; the flag ends false in every case, including when m_suppressStoreChange skips the
     * change.
     */
    private void setStoreSettingsSelected(boolean state) {
        if (phaseCounter == 0) {
            if (m_suppressStoreChange) {
                return;
            }
            m_settingFromCode = true;
            m_storeSettingsBox.setSelected(state);
        }
        m_settingFromCode = false;
    }

    /**
     * Disables and clears the box when the startup options lock settings storage or the login
     * model disables storing settings; the border is removed on every path.
     */
    private void updateStoreSettingsBox() {
        if (phaseCounter == 0) {
            if (!getStartupOptions().isSettingsStorageLocked()) {
                if (getLoginModel().isStoreSettingsDisabled()) {
                    m_storeSettingsBox.setEnabled(false);
                    setStoreSettingsSelected(false);
                }
            } else {
                m_storeSettingsBox.setEnabled(false);
                setStoreSettingsSelected(false);
            }
        } else {
            setStoreSettingsSelected(false);
        }
        m_storeSettingsBox.setBorder(null);
    }

    @Override
    protected void onNoInternet() {
        super.onNoInternet();
        updateStoreSettingsState();
    }

    @Override
    protected void buildLayout() {
        // Read once, so every branch below sees the same value even though the counter may be
        // raised at the end.
        int ctr = phaseCounter;
        super.buildLayout();
        JPanel rightPanel = new JPanel();
        rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.PAGE_AXIS));
        getContentPane().add(rightPanel);
        // With extra fields, header and footer panels are added around the grid, plus an extra
        // field row and a separator row.
        boolean use3FA = hasExtraFields();
        if (use3FA) {
            rightPanel.add(getHeaderPanel());
        }
        JPanel loginPanel = new JPanel(new BorderLayout());
        rightPanel.add(loginPanel);
        // Cleared first, so new rows are not added on top of earlier ones.
        getFieldGrid().removeAll();
        loginPanel.add(Box.createVerticalStrut(15), "North");
        loginPanel.add(getFieldGrid(), "Center");
        loginPanel.add(getButtonPanel(), "South");
        // Holds the paper-mode flag first, used to preselect the default mode; it is reused below
        // for whether store settings are disabled.
        boolean hasAccount = isPaperMode();
        boolean needsCode = showsModeSelector();
        if (ctr == 0) {
            if (needsCode) {
                // The mode row comes first when the selector is shown; the user name and password
                // rows follow in both branches.
                getFieldGrid().addRow(getModeLabel(), getModeSelector(), new JLabel());
                if (ctr == 0) {
                    if (hasAccount) {
                        selectDefaultMode(true);
                    }
                    getFieldGrid().addRow(getLoginPanel().getUserNameLabel(), getUserNameField(),
                            InputMethodIndicator.create(true));
                    getFieldGrid().addRow(getLoginPanel().getPasswordLabel(), getPasswordField(),
                            InputMethodIndicator.createWithWarning(m_capsLockLabel, true));
                }
            } else {
                getFieldGrid().addRow(getLoginPanel().getUserNameLabel(), getUserNameField(),
                        InputMethodIndicator.create(true));
                getFieldGrid().addRow(getLoginPanel().getPasswordLabel(), getPasswordField(),
                        InputMethodIndicator.createWithWarning(m_capsLockLabel, true));
            }
        }
        if (ctr == 0) {
            if (use3FA) {
                getFieldGrid().addRow(getExtraLabel(), getExtraField(), new JLabel());
                getFieldGrid().addRow(createSeparator(), createSeparator(),
                        createSeparator());
            }
            getFieldGrid().addRow(getLocaleLabel(), getLocaleField(),
                    new JLabel());
            getFieldGrid().addRow(getConnectionLabel(), getConnectionField(), getConnectionStatus());
            if (showsAllFields()) {
                getFieldGrid().addRow(getPortLabel(), getPortField(), getPortHint());
                if (InstallerType.getInstance().isInstall4jUpdatable()) {
                    getFieldGrid().addRow(getUpdateLabel(), getUpdateField(), getUpdateHint());
                }
                hasAccount = getLoginModel().isStoreSettingsDisabled();
            } else {
                hasAccount = getLoginModel().isStoreSettingsDisabled();
            }
        }
        if (ctr == 0) {
            // The store-settings option and its listener are added only when the login model does
            // not disable storing settings.
            if (!hasAccount) {
                addOption(m_storeSettingsBox, m_storeSettingsLabel);
                m_storeSettingsBox.addActionListener(new StoreSettingsListener(this));
            }
            if (showsAllFields()) {
                addOption(m_migrateSettingsBox, m_migrateSettingsLabel);
            }
        }
        Boolean savedUseSsl = getLoginModel().getConnectionSettings().getUseSsl();
        // A saved SSL choice wins; with none saved, isSslDefault decides, and the SSL option is
        // added only when the result is true.
        boolean showSsl = savedUseSsl == null ? isSslDefault() : savedUseSsl;
        if (ctr == 0) {
            if (showSsl) {
                addOption(getUseSslBox(), getUseSslLabel());
            }
            if (showsAllFields()) {
                addAdvancedSection(rightPanel);
                addExtraSection(rightPanel);
            }
            layoutOptions();
            addButtons(rightPanel);
            if (use3FA) {
                rightPanel.add(getFooterPanel());
            }
        }
        // Auto-pack is switched on after all rows and sections are added.
        getWindowSizer().setAutoPack(true);
        // The login key listener goes on the window and, recursively, on every child component.
        addKeyListenerRecursively(this, new LoginKeyListener(this));
        SecondFactorAdSettings adSettings = Utils.getInstance().getSecondFactorAdSettings();
        boolean adEnabled = adSettings.isAdEnabled();
        boolean installed;
        // The second-factor ad is added only when ads are enabled and no second factor is
        // installed; markAdShown is saved at once through SettingsStore.
        if (ctr == 0) {
            if (adEnabled) {
                installed = adSettings.hasSecondFactor();
                if (!installed) {
                    addSecondFactorAd(rightPanel);
                    adSettings.markAdShown();
                    SettingsStore.save(adSettings);
                }
            }
        }
        // A nonzero Utils.integrityCheck raises phaseCounter by one, which sends later calls down
        // their non-zero branches.
        if (Utils.integrityCheck != 0) {
            ctr++;
            phaseCounter = ctr;
        }
    }

    /**
     * Message panel with 10-pixel left and right padding on the ad background, wrapped to the
     * West.
     */
    private void addSecondFactorAd(JPanel container) {
        String message = Messages.get(
                "DSA_ad_no_second_factor_auth");
        LoginMessagePanel panel = new LoginMessagePanel(message, BorderFactory.createEmptyBorder(
                0, 10, 0, 10), Panels
                .getAdBackground());
        container.add(Panels.wrap(panel, "West"));
    }

    /**
     * Depth-first: adds the listener to comp, then to each descendant while phaseCounter is 0; a
     * non-container ends the recursion.
     */
    private static void addKeyListenerRecursively(Component comp, KeyListener listener) {
        int ctr = phaseCounter;
        comp.addKeyListener(listener);
        Component component = comp;
        if (ctr == 0) {
            if (!(component instanceof Container)) {
                return;
            }
            component = comp;
        }
        Component[] components = ((Container) component).getComponents();
        for (Component componentComp : components) {
            addKeyListenerRecursively(componentComp, listener);
            if (ctr != 0) {
                break;
            }
        }
    }

    /**
     * Queues RelayoutTask on the event thread instead of relayouting at once.
     */
    private void refreshLayoutLater() {
        SwingUtilities
                .invokeLater(new RelayoutTask(this));
    }

    @Override
    protected void onShowAllFields() {
        super.onShowAllFields();
        refreshLayoutLater();
    }

    @Override
    protected void onUseSsl() {
        // Copies the SSL box state into the model's connection settings.
        getLoginModel().getConnectionSettings().setUseSsl(
                getUseSslBox().isSelected());
    }

    @Override
    protected void configureEndpoint(boolean local, Endpoint localEndPoint) {
        int ctr = phaseCounter;
        boolean ready = local;
        // A supplied local endpoint is used as given when local is true.
        if (ctr == 0 && ready && localEndPoint != null) {
            getLoginModel().setEndpoint(
                    localEndPoint);
        } else {
            if (ctr == 0) {
                // Otherwise the preferred server address is applied only if the model uses the
                // server endpoint and its connection settings are one of the defaults.
                ready = getLoginModel().useServerEndpoint()
                        && LoginModel.DEFAULT_CONNECTIONS.contains(getLoginModel().getConnectionSettings());
            }
            if (ready) {
                ServerAddress server = ServerAddresses.getInstance().getPreferred();
                // Falls back to defaultEndpoint when no preferred server exists, its port is 0 or
                // less, or its host is blank.
                if (server == null || server.getPort() <= 0 || !Utils.isNotBlank(server.getHost())) {
                    getLoginModel().setEndpoint(defaultEndpoint);
                } else {
                    getLoginModel().setEndpoint(
                            new Endpoint(server.getHost(), server
                                    .getPort()));
                }
            }
        }
        // Logs the settings as they stand, including when neither endpoint branch changed them.
        Diagnostics.log("host = " + getLoginModel().getConnectionSettings().getHost());
        Diagnostics
                .log("remotePort = " + getLoginModel().getConnectionSettings().getRemotePort());
        Diagnostics.log("localPort = " + getLoginModel().getConnectionSettings().getLocalPort());
    }

    @Override
    protected void onLogin() {
        Diagnostics.startLoginTrace();
        // Built from the current field values; login continues in UserValidationCallback once
        // LoginManager has checked the user id.
        Credentials userSettings = new Credentials(getLoginPanel().getUserName(), getLoginPanel().getPassword());
        Diagnostics.log("username = " + userSettings.getUserName());
        LoginManager.validateUser(userSettings.getUserId(), new UserValidationCallback(this, userSettings));
    }

    @Override
    public void onLoginSuccess() {
        // Focus tracking stops once login has succeeded.
        removeWindowFocusListener(m_windowFocusListener);
    }

    @Override
    public void closeSession() {
        // Closing the session exits the application through onWindowClosed.
        onWindowClosed();
    }

    private void proceedLogin(Credentials userSettings) {
        // User name, locale, connection, options and the connection descriptor are saved before
        // the cancel check, so they stay saved even when the login is cancelled and no connection
        // is made.
        storeUserName();
        storeLocale();
        storeConnection();
        storeOptions();
        SettingsStore.rememberConnection(getLoginModel().getConnectionSettings().getDescriptor());
        persistSettings();
        if (phaseCounter == 0) {
            if (isLoginCancelled()) {
                return;
            }
            // The welcome screen is shown and controls are disabled before connecting.
            WelcomeScreen.show(
                    this,
                    getLoginModel().getWelcomeInfo(), userSettings
                            .getUserId());
            setControlsEnabled(false);
        }
        connect(userSettings);
    }

    private void connect(Credentials userSettings) {
        int ctr = phaseCounter;
        if (ctr == 0) {
            // Any previous validator is destroyed and dropped before the new connection is opened.
            if (m_validator != null) {
                m_validator.destroy();
            }
            m_validator = null;
        }
        Connection connectionStatus = m_connector
                .connect(userSettings);
        if (ctr == 0) {
            // A validator is created only when the model requires one; the connector receives it
            // even when null, and it is started only when present.
            if (ConnectionValidator.isRequired(m_loginModel)) {
                m_validator = new ConnectionValidator(connectionStatus);
            }
            m_connector.setValidator(m_validator);
        }
        if (ctr == 0) {
            if (m_validator == null) {
                return;
            }
        }
        m_validator.start();
    }

    @Override
    public void exitSession(Runnable action) {
        // Keeps the action for onWindowClosed, then disposes the window.
        m_exitAction = action;
        Diagnostics.log("LoginWindow.exitSession()");
        dispose();
    }

    @Override
    public void onWindowClosed() {
        Diagnostics.log("Application exit");
        // Any throwable from the exit action is logged, and diagnostics are still shut down before
        // the process exits with status 0.
        try {
            Runnable exit = m_exitAction;
            if (phaseCounter == 0) {
                if (exit != null) {
                    try {
                        exit = m_exitAction;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    exit.run();
                }
            } else {
                exit.run();
            }
        } catch (final Throwable ex) {
            Diagnostics.logError(ex);
        }
        Diagnostics.shutdown();
        System.exit(0);
    }

    @Override
    protected void onCancel() {
        Diagnostics.log("Cancel login");
        dispose();
    }

    @Override
    public void dispose() {
        // Exceptions from JFrame.dispose are swallowed, so onCancel and exitSession never see
        // them.
        try {
            super.dispose();
        } catch (final Exception ex) {
            // Ignore.
        }
    }

    @Override
    public void showFatalError(String message) {
        int cnt = phaseCounter;
        // Raises the window and shows the message, then disables the current connection control;
        // with no control, the application exits instead.
        toFront();
        MessageDialog.create(null, message,
                        JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION,
                        null, false, true).show();
        ConnectionControl encryptionStatus = ConnectionControls.current();
        if (cnt == 0) {
            if (encryptionStatus == null) {
                System.exit(0);
                return;
            }
        }
        encryptionStatus.setEnabled(false);
        if (cnt == 0) {
            return;
        }
        System.exit(0);
    }

    @Override
    public void setControlsEnabled(boolean state) {
        int ctr = phaseCounter;
        super.setControlsEnabled(state);
        m_migrateSettingsBox.setEnabled(state);
        if (ctr == 0) {
            // Enabling recomputes the store-settings box from the current user instead of simply
            // enabling it; disabling just disables it. Focus returns to the initial field only
            // when enabling.
            if (state) {
                updateStoreSettingsState();
            } else {
                m_storeSettingsBox.setEnabled(false);
            }
        }
        if (state) {
            getLoginPanel().requestInitialFocus();
        }
    }

    @Override
    protected void updateTexts() {
        super.updateTexts();
        setTitle(Messages.get("Login"));
        getCancelButton().setText(
                Messages.get("Cancel"));
        m_migrateSettingsBox.setText(Messages
                .get("Attempt_to_migrate_settings"));
        m_storeSettingsBox.setText(Messages
                .get("Store_settings_on_server"));
        m_storeSettingsLabel.setToolTipText(Messages
                .get("Store_settings_on_server_Tip"));
        m_migrateSettingsLabel.setToolTipText(Messages
                .get("Migrate_settings_tip"));
        m_loginPanel.updateTexts();
        // Auto-pack is switched on again after the texts change.
        getWindowSizer().setAutoPack(true);
    }

    private void startDirectoryCheck() {
        // Hands DirectoryCheckTask to Utils.runAsync.
        Utils.runAsync(new DirectoryCheckTask(this));
    }

    private void selectTradesDirectory() {
        int ctr = phaseCounter;
        // The directory name comes from the normalized user name, resolved under the model's
        // install directory.
        String login = Credentials.normalizeUserName(getLoginPanel().getUserName());
        String locale = Utils
                .toDirectoryName(login);
        // Needs list(null) to return at least one settings location.
        String pathTradesDir = LoginEnvironment.SETTINGS_LOCATIONS.list(null)[0].getPath();
        File installDirectory = new File(
                getLoginModel().getInstallDirectory());
        File testTradesDir = new File(installDirectory, locale);
        boolean checkTradesDirectory;
        if (ctr == 0) {
            // If the user's subdirectory exists and is readable and writable, the install
            // directory is checked; in every other case the first settings location is checked.
            // Example: a missing or read-only user directory falls through to pathTradesDir.
            if (testTradesDir.isDirectory()) {
                checkTradesDirectory = testTradesDir
                        .canRead();
                if (ctr == 0) {
                    if (checkTradesDirectory) {
                        checkTradesDirectory = testTradesDir
                                .canWrite();
                        // A usable user directory keeps the install directory.
                        if (checkTradesDirectory) {
                            checkTradesDirectory(installDirectory);
                            return;
                        }
                    }
                }
            }
        }
        installDirectory = new File(pathTradesDir);
        checkTradesDirectory(installDirectory);
    }

    // Access points for the listeners and tasks of this window.

    static void requestRelayout(LoginWindow window) {
        window.refreshLayoutLater();
    }

    static void requestDirectoryCheck(LoginWindow window) {
        window.startDirectoryCheck();
    }

    static void refreshStoreSettingsState(LoginWindow window) {
        window.updateStoreSettingsState();
    }

    static void applyStoreSettingsSelection(LoginWindow window, boolean state) {
        window.setStoreSettingsSelected(state);
    }

    /**
     * Tells listeners whether the current checkbox change comes from setStoreSettingsSelected.
     */
    static boolean isSettingFromCode(LoginWindow window) {
        return window.m_settingFromCode;
    }

    static boolean setSuppressStoreChange(LoginWindow window, boolean suppress) {
        window.m_suppressStoreChange = suppress;
        // Returns the value it was given.
        return suppress;
    }

    static JLabel getCapsLockLabel(LoginWindow window) {
        return window.m_capsLockLabel;
    }

    static void continueLogin(LoginWindow window, Credentials userSettings) {
        window.proceedLogin(userSettings);
    }

    static void runTradesDirectorySelection(LoginWindow window) {
        window.selectTradesDirectory();
    }

    static void triggerFinishLogin(LoginWindow window, LoginUser user) {
        window.finishLogin(user);
    }
}
