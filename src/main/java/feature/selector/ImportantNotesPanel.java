package feature.selector;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;

import trader.common.tag.TimeTagLabels;

/**
 * The notes for the user at the top of the feature selector. The labels are filled when the
 * IBIS-B property of the panel changes.
 */
class ImportantNotesPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final JLabel m_title = new JLabel();
    private final JLabel m_message = new JLabel();

    ImportantNotesPanel() {
        super(new BorderLayout());
        add(m_title, BorderLayout.NORTH);
        add(m_message, BorderLayout.CENTER);
        addPropertyChangeListener("IBIS-B", new LabelUpdateListener(this));
    }

    /**
     * @return true while the user is logged in, so notes name the user
     */
    static boolean isNotesEnabled() {
        return AppContext.isInitialized() && AppContext.isConnected();
    }

    static String getUserName() {
        return AppContext.getInstance().getStatusText();
    }

    static JLabel getTitleLabel(ImportantNotesPanel panel) {
        return panel.m_title;
    }

    static JLabel getMessageLabel(ImportantNotesPanel panel) {
        return panel.m_message;
    }
}
