package jclient.action.ui2menu;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;

/**
 * The hint of the simple mode's view menu: it names the menu's title and shows while help is on.
 */
class HelperPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final AppContext m_client;
    private final ViewMenu m_menu;
    private final JLabel m_label = new JLabel();

    HelperPanel(AppContext client, ViewMenu menu) {
        super(new BorderLayout());
        m_client = client;
        m_menu = menu;
        add(m_label, BorderLayout.CENTER);
        update();
    }

    void update() {
        m_label.setText(m_menu.getText());
        setVisible(m_client.isHelpEnabled());
    }
}
