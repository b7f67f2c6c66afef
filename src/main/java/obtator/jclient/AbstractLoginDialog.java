package obtator.jclient;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import obtator.desktop.DesktopRegion;
import obtator.i18n.Messages;
import obtator.jclient.login.LoginServers;
import obtator.jconnection.ServerInfo;
import obtator.trader.common.icons.InfoIcons;
import obtator.trader.common.icons.WarningIcons;

/**
 * The frame of a login window: the check whether the servers over the WAN can be reached, and
 * the answers a login window gives as a window of the client.
 */
public abstract class AbstractLoginDialog extends BaseFrame {
    /**
     * What the WAN check shows on its label.
     */
    public enum WanMessage {
        CHECKING("WAN_Checking"),
        SUCCESS("WAN_Reachable"),
        FAILURE("WAN_Unreachable");

        private final String m_key;

        WanMessage(String key) {
            m_key = key;
        }

        public String message() {
            return Messages.get(m_key);
        }

        public String tooltip() {
            return Messages.get(m_key + "_Tip");
        }

        public Icon icon() {
            return this == FAILURE ? WarningIcons.getWarningIcon() : this == SUCCESS ? InfoIcons.getInfoIcon() : null;
        }
    }

    private final JLabel m_wanLabel = new JLabel();
    private final JCheckBox m_wanCheckBox = new JCheckBox();
    private final JComboBox<ServerInfo> m_serverCombo = new JComboBox<ServerInfo>();
    private WanLoginChecker m_activeChecker;

    protected AbstractLoginDialog(String title) {
        super(title);
        m_wanLabel.setVisible(false);
        m_serverCombo.setEnabled(false);
        m_wanCheckBox.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (m_wanCheckBox.isSelected()) {
                    startWanCheck();
                } else {
                    m_serverCombo.setEnabled(false);
                }
            }
        });
    }

    /**
     * Starts a new WAN check; the one before is dropped.
     */
    protected void startWanCheck() {
        m_activeChecker = new WanLoginChecker((LoginForm) this);
    }

    /**
     * Fills the server choice with the login servers once.
     */
    private void fillServers() {
        if (m_serverCombo.getItemCount() == 0) {
            for (ServerInfo server : LoginServers.SERVERS) {
                m_serverCombo.addItem(server);
            }
        }
        m_serverCombo.setEnabled(m_wanCheckBox.isSelected());
    }

    // MainWindow: a login window is a plain frame, not a page of the client.

    @Override
    public int getWindowMode() {
        return 0;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean onTop() {
        return isAlwaysOnTop();
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public String getServerName() {
        ServerInfo server = (ServerInfo) m_serverCombo.getSelectedItem();
        return server == null ? null : server.getDescription();
    }

    @Override
    public String getHost() {
        ServerInfo server = (ServerInfo) m_serverCombo.getSelectedItem();
        return server == null ? null : server.getHost();
    }

    @Override
    public String getLabel() {
        return getTitle();
    }

    @Override
    public DesktopRegion getDesktop() {
        return null;
    }

    // Access points for the WAN check.

    static JLabel getWanLabel(AbstractLoginDialog dialog) {
        return dialog.m_wanLabel;
    }

    static JCheckBox getWanCheckBox(AbstractLoginDialog dialog) {
        return dialog.m_wanCheckBox;
    }

    static JComboBox<ServerInfo> getServerCombo(AbstractLoginDialog dialog) {
        return dialog.m_serverCombo;
    }

    static WanLoginChecker getActiveChecker(AbstractLoginDialog dialog) {
        return dialog.m_activeChecker;
    }

    static void prepareServers(AbstractLoginDialog dialog) {
        dialog.fillServers();
    }
}
