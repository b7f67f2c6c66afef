package obtator.jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import obtator.belvalio.SettingsStore;
import obtator.i18n.Messages;
import obtator.jclient.login.ConnectionSettings;
import obtator.jclient.login.Credentials;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUser;
import obtator.jconnection.Endpoint;
import obtator.jconnection.ServerInfo;
import obtator.jutils.Logging;
import obtator.trader.common.DerivativeManagerHolder;
import obtator.trader.common.url.ServerRegion;

/**
 * The form of a login window: user name and password, trading mode, language, server, port and
 * the options, the Login and Cancel buttons. The form is built when it is first displayed;
 * subclasses add to the layout and act on Login and Cancel.
 */
public abstract class LoginForm extends AbstractLoginDialog {
    private static final String MODE_LIVE = "Live";
    private static final String MODE_PAPER = "Paper";

    /**
     * Where the login goes when nothing else was chosen: the first public region.
     */
    protected final Endpoint defaultEndpoint = new Endpoint(ServerRegion.PUBLIC_REGIONS.get(0).getHost(),
            ServerRegion.PUBLIC_REGIONS.get(0).getPort());

    private final LoginUser m_user;
    private final LoginFields m_fields = new LoginFields();
    private final FieldGrid m_fieldGrid = new FieldGrid();
    private final Options m_options = new Options();
    private final WindowSizer m_sizer = new WindowSizer();
    private final LayoutPanel m_layoutPanel = new LayoutPanel();
    private final JLabel m_modeLabel = new JLabel();
    private final JComboBox<String> m_modeSelector = new JComboBox<String>(new String[] { MODE_LIVE, MODE_PAPER });
    private final JLabel m_extraLabel = new JLabel();
    private final JTextField m_extraField = new JTextField(15);
    private final JLabel m_localeLabel = new JLabel();
    private final JComboBox<Locale> m_localeField = new JComboBox<Locale>(new Locale[] { Locale.ENGLISH, Locale.GERMAN,
            Locale.FRENCH, Locale.ITALIAN, Locale.JAPANESE, Locale.CHINESE });
    private final JLabel m_connectionLabel = new JLabel();
    private final JTextField m_connectionField = new JTextField(15);
    private final JLabel m_connectionStatus = new TooltipLabel(this);
    private final JLabel m_portLabel = new JLabel();
    private final JTextField m_portField = new JTextField(6);
    private final JLabel m_portHint = new JLabel();
    private final JLabel m_updateLabel = new JLabel();
    private final JComboBox<String> m_updateField = new JComboBox<String>(new String[] { "Latest", "Stable" });
    private final JLabel m_updateHint = new JLabel();
    private final JCheckBox m_useSslBox = new JCheckBox();
    private final JLabel m_useSslLabel = new JLabel();
    private final JCheckBox m_localModeBox = new JCheckBox();
    private final JCheckBox m_optionToggle = new JCheckBox();
    private final JComboBox<String> m_optionControl = new JComboBox<String>();
    private final JPanel m_optionPanel = new JPanel();
    private final JPanel m_toggledPanel = new JPanel(new BorderLayout());
    private final JPanel m_optionsBox = new JPanel();
    private final JTextPane m_textPane = new JTextPane();
    private final JButton m_loginButton = new JButton();
    private final JButton m_cancelButton = new JButton();
    private final List<Runnable> m_afterLogin = new ArrayList<Runnable>();
    private JPanel m_buttonPanel;
    private JComponent m_headerPanel;
    private JComponent m_footerPanel;
    private DerivativeManagerHolder m_activeHandle;
    private boolean m_initialized;
    private boolean m_showAllFields;
    private boolean m_loginFailed;
    private boolean m_loginPending;
    private boolean m_cancelled;

    protected LoginForm(String title, LoginUser user) {
        super(title);
        m_user = user;
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        m_textPane.setEditable(false);
        m_textPane.setOpaque(false);
        m_optionPanel.setVisible(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                onWindowClosed();
            }
        });
    }

    public abstract LoginModel getLoginModel();

    /**
     * Starts the login with the values of the fields.
     */
    protected abstract void onLogin();

    // Building the form.

    /**
     * Builds the form if it was not built yet, then shows or hides the window.
     */
    public void display(boolean visible) {
        if (!m_initialized) {
            m_initialized = true;
            initWindow();
            initComponents(false);
            onAfterInit();
        }
        if (visible) {
            pack();
            setLocationRelativeTo(null);
        }
        setVisible(visible);
    }

    protected void initWindow() {
    }

    /**
     * The steps of building: fields, buttons, layout, listeners.
     */
    public void initComponents(boolean focusGained) {
        initFields();
        initButtons();
        layoutComponents();
        installListeners();
        finishInit();
    }

    protected void initFields() {
        ConnectionSettings settings = getLoginModel() == null ? null : getLoginModel().getConnectionSettings();
        if (settings != null) {
            m_connectionField.setText(settings.getHost());
            m_portField.setText(Integer.toString(settings.getRemotePort()));
            m_useSslBox.setSelected(Boolean.TRUE.equals(settings.getUseSsl()));
        }
        String locale = SettingsStore.get("Logon", "Locale", null);
        if (locale != null) {
            m_localeField.setSelectedItem(Locale.forLanguageTag(locale));
        }
        m_modeSelector.setSelectedItem(SettingsStore.get("Logon", "tradingMode", MODE_LIVE));
        initPanel();
        applyCredentials(m_user instanceof Credentials ? (Credentials) m_user
                : new Credentials(m_user == null ? new LoginUser(null, null) : m_user));
    }

    protected void initPanel() {
        updateTexts();
    }

    /**
     * Puts the user into the fields.
     */
    protected void applyCredentials(Credentials credentials) {
        getLoginFields().init(credentials);
    }

    protected void initButtons() {
        m_loginButton.addActionListener(new ConnectListener(this));
        m_cancelButton.addActionListener(new CancelListener(this));
        m_useSslBox.addActionListener(new UseSslListener(this));
        m_optionToggle.addActionListener(new ToggleSelectionListener(this));
        getRootPane().setDefaultButton(m_loginButton);
    }

    /**
     * Lays the form out again from the start.
     */
    protected void layoutComponents() {
        buildLayout();
    }

    /**
     * Empties the content pane; the subclass adds its panels.
     */
    protected void buildLayout() {
        Container pane = getContentPane();
        pane.removeAll();
        pane.setLayout(new BoxLayout(pane, BoxLayout.X_AXIS));
        m_optionsBox.removeAll();
        m_optionsBox.setLayout(new BoxLayout(m_optionsBox, BoxLayout.Y_AXIS));
    }

    /**
     * Enter in the password field logs in; editing the password enables or disables Login.
     */
    protected void installListeners() {
        getLoginFields().getPasswordField().addActionListener(new ConnectListener(this));
        getLoginFields().getPasswordField().getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                updateButtons();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                updateButtons();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                updateButtons();
            }
        });
    }

    protected void finishInit() {
        updateButtons();
    }

    protected void onAfterInit() {
        getLoginFields().getUserField().requestFocusInWindow();
    }

    /**
     * Puts the panel in place of the content.
     */
    protected void installPanel(JPanel panel) {
        Container pane = getContentPane();
        pane.removeAll();
        pane.setLayout(new BorderLayout());
        pane.add(panel, BorderLayout.CENTER);
    }

    protected JPanel createButtonPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(Box.createHorizontalGlue());
        panel.add(m_loginButton);
        panel.add(Box.createHorizontalStrut(5));
        panel.add(m_cancelButton);
        panel.add(Box.createHorizontalGlue());
        updateButtons();
        return panel;
    }

    public JPanel getButtonPanel() {
        if (m_buttonPanel == null) {
            m_buttonPanel = createButtonPanel();
        }
        return m_buttonPanel;
    }

    public JPanel getFooter() {
        return getButtonPanel();
    }

    /**
     * The buttons go below the form.
     */
    protected void addButtons(JPanel container) {
        container.add(Box.createVerticalStrut(5));
        container.add(getButtonPanel());
    }

    public void updateButtons() {
        m_loginButton.setEnabled(isInputValid() && !m_loginPending);
    }

    public JComponent getHeaderPanel() {
        if (m_headerPanel == null) {
            m_headerPanel = new JLabel(getTitle());
        }
        return m_headerPanel;
    }

    public JComponent getFooterPanel() {
        if (m_footerPanel == null) {
            m_footerPanel = new JPanel();
            m_footerPanel.add(m_textPane);
        }
        return m_footerPanel;
    }

    public Component getTrailingComponent() {
        return m_connectionStatus;
    }

    protected JComponent createSeparator() {
        return new JSeparator();
    }

    /**
     * Adds an option row: the box and its info label.
     */
    protected void addOption(JCheckBox box, JLabel label) {
        JPanel row = new JPanel();
        row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
        row.add(box);
        row.add(label);
        row.add(Box.createHorizontalGlue());
        row.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_optionsBox.add(row);
    }

    /**
     * The options go below the fields.
     */
    protected void layoutOptions() {
        m_optionsBox.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        m_layoutPanel.removeAll();
        m_layoutPanel.add(m_optionsBox, BorderLayout.CENTER);
        m_layoutPanel.add(getWanLabel(this), BorderLayout.SOUTH);
    }

    /**
     * The options of the connection: a local-only settings mode and the WAN check.
     */
    protected void addAdvancedSection(JPanel container) {
        addOption(m_localModeBox, new JLabel());
        addOption(getWanCheckBox(this), new JLabel());
        container.add(m_layoutPanel);
        container.add(getServerCombo(this));
    }

    /**
     * The options that can be switched on with the toggle.
     */
    protected void addExtraSection(JPanel container) {
        m_toggledPanel.removeAll();
        m_toggledPanel.add(m_optionToggle, BorderLayout.WEST);
        m_toggledPanel.add(m_optionControl, BorderLayout.CENTER);
        m_optionControl.setEnabled(m_optionToggle.isSelected());
        m_toggledPanel.setVisible(isToggledPanelShown());
        container.add(m_toggledPanel);
        container.add(m_optionPanel);
    }

    // Hooks and state.

    protected void onNoInternet() {
        m_connectionStatus.setText(Messages.get("No_internet"));
        getWindowSizer().relayout(this);
    }

    protected void onShowAllFields() {
        m_showAllFields = true;
    }

    protected void onShowOptions() {
        m_optionPanel.setVisible(true);
    }

    protected void onUseSsl() {
    }

    /**
     * Sets where the login goes: the endpoint typed into the form when local is true.
     */
    protected void configureEndpoint(boolean local, Endpoint localEndPoint) {
        if (local && localEndPoint != null) {
            getLoginModel().setEndpoint(localEndPoint);
        }
    }

    protected void handleLoginResult(boolean hasLoginError, ServerInfo serverInfo) {
        setLoginFailed(hasLoginError);
    }

    protected void onCancel() {
        m_cancelled = true;
        dispose();
    }

    protected void updateTexts() {
        getLoginFields().updateTexts();
        m_loginButton.setText(Messages.get("Login"));
        m_cancelButton.setText(Messages.get("Cancel"));
        m_modeLabel.setText(Messages.get("Trading_mode"));
        m_extraLabel.setText(Messages.get("Security_code"));
        m_localeLabel.setText(Messages.get("Language"));
        m_connectionLabel.setText(Messages.get("Server"));
        m_portLabel.setText(Messages.get("Port"));
        m_portHint.setText(Messages.get("Port_hint"));
        m_updateLabel.setText(Messages.get("Update_channel"));
        m_useSslBox.setText(Messages.get("Use_SSL"));
        m_localModeBox.setText(Messages.get("Use_local_settings"));
        getWanCheckBox(this).setText(Messages.get("Check_WAN"));
        m_optionToggle.setText(Messages.get("More_options"));
    }

    /**
     * Enabling the view of a login also enables its controls again.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (m_initialized) {
            setControlsEnabled(enabled);
        }
    }

    public void setControlsEnabled(boolean enabled) {
        getLoginFields().getUserField().setEnabled(enabled);
        getLoginFields().getPasswordField().setEnabled(enabled);
        m_modeSelector.setEnabled(enabled);
        m_localeField.setEnabled(enabled);
        m_connectionField.setEnabled(enabled);
        m_portField.setEnabled(enabled);
        m_useSslBox.setEnabled(enabled);
        m_loginButton.setEnabled(enabled && isInputValid());
    }

    public boolean showsExtendedOptions() {
        return m_showAllFields;
    }

    public boolean showsConnectionOptions() {
        return true;
    }

    public boolean showsAllFields() {
        return m_showAllFields && showsExtendedOptions();
    }

    public boolean showsModeSelector() {
        return showsConnectionOptions();
    }

    public boolean hasExtraFields() {
        return SettingsStore.getInstance().getFlag("Logon", "ExtraAuthField");
    }

    public boolean isPaperMode() {
        return MODE_PAPER.equals(SettingsStore.get("Logon", "tradingMode", MODE_LIVE));
    }

    protected void selectDefaultMode(boolean paper) {
        m_modeSelector.setSelectedItem(paper ? MODE_PAPER : MODE_LIVE);
    }

    public boolean isSslDefault() {
        return showsConnectionOptions();
    }

    public boolean isToggledPanelShown() {
        return m_showAllFields;
    }

    /**
     * Shows or hides the extended fields and lays the form out again.
     */
    public void expandFields(boolean expand) {
        m_showAllFields = expand;
        if (expand) {
            onShowAllFields();
        }
        updateLayout();
    }

    public void updateLayout() {
        layoutComponents();
        getWindowSizer().relayout(this);
    }

    /**
     * Lets the user choose the settings directory.
     */
    public void onDirSelected() {
        SettingsDirectoryChooser chooser = new SettingsDirectoryChooser(this, SettingsStore.get("Communication", "SettingsDir", null));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null) {
            SettingsStore.put("Communication", "SettingsDir", chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Keeps the directory as the settings directory when it can be written; otherwise the user
     * chooses another one.
     */
    protected void checkTradesDirectory(File directory) {
        if (directory.isDirectory() && directory.canWrite()) {
            SettingsStore.put("Communication", "SettingsDir", directory.getAbsolutePath());
        } else {
            Logging.logWarning("Settings directory " + directory + " cannot be written");
            onDirSelected();
        }
    }

    // Storing what the user entered.

    protected void storeUserName() {
        SettingsStore.put("Logon", "LastUser", getLoginFields().getUserName());
    }

    protected void storeLocale() {
        Locale locale = (Locale) m_localeField.getSelectedItem();
        if (locale != null) {
            SettingsStore.put("Logon", "Locale", locale.toLanguageTag());
        }
    }

    /**
     * The host and port typed into the form become the login's endpoint.
     */
    protected void storeConnection() {
        String host = m_connectionField.getText().trim();
        int port;
        try {
            port = Integer.parseInt(m_portField.getText().trim());
        } catch (NumberFormatException e) {
            port = -1;
        }
        ConnectionSettings settings = getLoginModel().getConnectionSettings();
        boolean typed = !host.isEmpty() && port > 0 && (settings == null
                || !(host.equalsIgnoreCase(settings.getHost()) && port == settings.getRemotePort()));
        configureEndpoint(typed, typed ? new Endpoint(host, port) : null);
    }

    protected void storeOptions() {
        SettingsStore.put("Logon", "tradingMode", (String) m_modeSelector.getSelectedItem());
        SettingsStore.put("Logon", "UseSSL", Boolean.toString(m_useSslBox.isSelected()));
    }

    /**
     * Writes the settings to the ini file.
     */
    protected void persistSettings() {
        SettingsStore store = SettingsStore.getInstance();
        SettingsStore.save(store, store.getFile() != null ? store.getFile() : SettingsStore.getSettingsFile());
    }

    protected boolean isLoginCancelled() {
        return m_cancelled;
    }

    // The view of the login controller.

    public Window getWindow() {
        return this;
    }

    public LoginFields getLoginFields() {
        return m_fields;
    }

    public LoginUser getDefaultUser() {
        return m_user;
    }

    public JTextField getUserField() {
        return getLoginFields().getUserField();
    }

    public JTextField getUserNameField() {
        return getUserField();
    }

    public JPasswordField getPasswordField() {
        return getLoginFields().getPasswordField();
    }

    public JButton getSubmitButton() {
        return m_loginButton;
    }

    public JButton getLoginButton() {
        return m_loginButton;
    }

    public JButton getCancelButton() {
        return m_cancelButton;
    }

    public boolean isInputValid() {
        return !getLoginFields().getUserName().isEmpty() && !getLoginFields().getPassword().isEmpty();
    }

    public void resetFields() {
        getLoginFields().reset();
    }

    public void clearPassword() {
        getLoginFields().clearPassword();
    }

    /**
     * Ends the shown attempt: after it the password is typed again.
     */
    public void setBusy(boolean busy) {
        setLoginFailed(busy);
    }

    public boolean isLoginPending() {
        return m_loginPending;
    }

    protected void setLoginPending(boolean pending) {
        m_loginPending = pending;
        updateButtons();
    }

    public void setLoginFailed(boolean failed) {
        m_loginFailed = failed;
        if (failed) {
            clearPassword();
        }
    }

    public boolean isLoginFailed() {
        return m_loginFailed;
    }

    public void setStatus(String status) {
        m_connectionStatus.setText(status);
    }

    public void runAfterLogin(Runnable runnable) {
        synchronized (m_afterLogin) {
            m_afterLogin.add(runnable);
        }
    }

    /**
     * Runs the tasks waiting for the login, once.
     */
    protected void runLoginTasks() {
        List<Runnable> tasks;
        synchronized (m_afterLogin) {
            tasks = new ArrayList<Runnable>(m_afterLogin);
            m_afterLogin.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void onLoginSuccess() {
    }

    /**
     * Called when the window was closed.
     */
    public void onWindowClosed() {
    }

    /**
     * The login of the user went through: the window goes away and the tasks waiting for the
     * login run.
     */
    protected void finishLogin(LoginUser user) {
        Logging.logInfo("Login finished for " + user.getUserName());
        setLoginPending(false);
        onLoginSuccess();
        setVisible(false);
        runLoginTasks();
    }

    public void showError() {
        setLoginFailed(true);
        getPasswordField().requestFocusInWindow();
    }

    @Override
    public String getUserName() {
        return getLoginFields().getUserName();
    }

    // The fields for the layout of the subclasses.

    public FieldGrid getFieldGrid() {
        return m_fieldGrid;
    }

    public JComponent getConnectionStatus() {
        return m_connectionStatus;
    }

    public JLabel getModeLabel() {
        return m_modeLabel;
    }

    public JComboBox<String> getModeSelector() {
        return m_modeSelector;
    }

    public JLabel getExtraLabel() {
        return m_extraLabel;
    }

    public JTextField getExtraField() {
        return m_extraField;
    }

    public JLabel getLocaleLabel() {
        return m_localeLabel;
    }

    public JComboBox<Locale> getLocaleField() {
        return m_localeField;
    }

    public JLabel getConnectionLabel() {
        return m_connectionLabel;
    }

    public JTextField getConnectionField() {
        return m_connectionField;
    }

    public JLabel getPortLabel() {
        return m_portLabel;
    }

    public JTextField getPortField() {
        return m_portField;
    }

    public JLabel getPortHint() {
        return m_portHint;
    }

    public JLabel getUpdateLabel() {
        return m_updateLabel;
    }

    public JComboBox<String> getUpdateField() {
        return m_updateField;
    }

    public JLabel getUpdateHint() {
        return m_updateHint;
    }

    public JCheckBox getUseSslBox() {
        return m_useSslBox;
    }

    public JLabel getUseSslLabel() {
        return m_useSslLabel;
    }

    public JCheckBox getLocalModeBox() {
        return m_localModeBox;
    }

    public Options getStartupOptions() {
        return m_options;
    }

    public Options getLoginOptions() {
        return m_options;
    }

    public WindowSizer getWindowSizer() {
        return m_sizer;
    }

    // Access points for the listeners and tasks of the form.

    static void connect(LoginForm form) {
        if (!form.isInputValid() || form.m_loginPending) {
            return;
        }
        form.m_cancelled = false;
        form.onLogin();
    }

    static void cancel(LoginForm form) {
        form.onCancel();
    }

    /**
     * Keeps the current values as the stored settings.
     */
    static void save(LoginForm form) {
        form.storeUserName();
        form.storeLocale();
        form.storeOptions();
        form.persistSettings();
    }

    /**
     * Puts the stored values back into the form.
     */
    static void reset(LoginForm form) {
        form.initFields();
        form.updateButtons();
    }

    /**
     * Lays a frame out again; a form also rebuilds its layout.
     */
    static void refresh(BaseFrame frame) {
        if (frame instanceof LoginForm) {
            ((LoginForm) frame).updateLayout();
        } else {
            frame.getContentPane().revalidate();
            frame.repaint();
        }
    }

    static LayoutPanel getLayoutPanel(LoginForm form) {
        return form.m_layoutPanel;
    }

    static JComponent getTooltipSource(LoginForm form) {
        return form.m_connectionStatus;
    }

    static JTextPane getTextPane(LoginForm form) {
        return form == null ? null : form.m_textPane;
    }

    static JPanel getToggledPanel(LoginForm form) {
        return form.m_toggledPanel;
    }

    static JComponent getOptionControl(LoginForm form) {
        return form.m_optionControl;
    }

    static AbstractButton getOptionToggle(LoginForm form) {
        return form.m_optionToggle;
    }

    static JPanel getOptionPanel(LoginForm form) {
        return form.m_optionPanel;
    }

    static DerivativeManagerHolder getActiveHandle(LoginForm form) {
        return form.m_activeHandle;
    }

    static void setActiveHandle(LoginForm form, DerivativeManagerHolder handle) {
        form.m_activeHandle = handle;
    }

    /**
     * Rows of a label, a field and a third component, such as a hint.
     */
    public static final class FieldGrid extends JPanel {
        private int m_rows;

        FieldGrid() {
            super(new GridBagLayout());
        }

        public void addRow(Component label, Component field, Component extra) {
            GridBagConstraints c = new GridBagConstraints();
            c.gridy = m_rows++;
            c.insets = new Insets(2, 2, 2, 2);
            c.anchor = GridBagConstraints.WEST;
            c.gridx = 0;
            add(label, c);
            c.gridx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            add(field, c);
            c.gridx = 2;
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0;
            add(extra, c);
        }

        @Override
        public void removeAll() {
            super.removeAll();
            m_rows = 0;
        }
    }

    /**
     * Whether the settings of the login may be changed.
     */
    public static final class Options {
        private boolean m_locked;

        public boolean isSettingsStorageLocked() {
            return m_locked;
        }

        public void setLocked(boolean locked) {
            m_locked = locked;
        }
    }

    /**
     * Packs the window again after its layout changed, while auto-pack is on.
     */
    public static final class WindowSizer {
        private boolean m_autoPack;

        public void setAutoPack(boolean autoPack) {
            m_autoPack = autoPack;
        }

        void relayout(Window window) {
            if (m_autoPack && window.isDisplayable()) {
                window.pack();
            } else {
                window.validate();
            }
        }
    }

    /**
     * The panel of the options that changes its size with the WAN check.
     */
    public final class LayoutPanel extends JPanel {
        LayoutPanel() {
            super(new BorderLayout());
        }

        public void relayout() {
            revalidate();
            getWindowSizer().relayout(LoginForm.this);
        }
    }
}
