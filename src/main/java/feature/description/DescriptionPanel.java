package feature.description;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import belvalio.WindowGroup;
import trader.common.factory.ToolWindow;

/**
 * Shows the description of a contract or an order in a window of its own: the headings, and each
 * label with its value.
 */
public class DescriptionPanel extends JPanel implements ToolWindow {
    private static final long serialVersionUID = 1L;

    /** How a description is laid out. */
    public enum Mode {
        /** Each label before its value, in rows. */
        DEFAULT
    }

    private final JPanel m_rows = new JPanel(new GridBagLayout());
    private JDialog m_window;

    /**
     * @param app the application whose parent window owns the description window
     */
    public DescriptionPanel(AppContext app) {
        super(new BorderLayout());
        m_rows.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(new JScrollPane(m_rows), BorderLayout.CENTER);
    }

    /**
     * Shows the description in the description window.
     *
     * @param group the window group the description was asked from, null for none
     */
    public void show(final DescriptionResult description, final WindowGroup group) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    show(description, group);
                }
            });
            return;
        }
        setRows(description);
        if (m_window == null) {
            Window owner = AppContext.getParentWindow();
            m_window = new JDialog(owner);
            m_window.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
            m_window.getContentPane().add(this);
        }
        m_window.setTitle(group == null || group == WindowGroup.GROUP_NONE ? "" : group.toString());
        m_window.pack();
        m_window.setLocationRelativeTo(m_window.getOwner());
        m_window.setVisible(true);
    }

    private void setRows(DescriptionResult description) {
        m_rows.removeAll();
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(1, 2, 1, 8);
        c.gridy = 0;
        for (DescriptionField field : description.getFields()) {
            String label = field.getLabel() == null ? "" : field.getLabel().getText();
            if (field.isTitle()) {
                c.gridx = 0;
                c.gridwidth = 2;
                JLabel title = new JLabel("<html><b>" + label + "</b> " + field.getText() + "</html>");
                m_rows.add(title, c);
                c.gridwidth = 1;
            } else {
                c.gridx = 0;
                m_rows.add(new JLabel(label), c);
                c.gridx = 1;
                String link = field.getLink();
                String text = field.getColor() == null ? field.getText()
                    : "<font color=\"" + field.getColor() + "\">" + field.getText() + "</font>";
                m_rows.add(new JLabel(link == null ? "<html>" + text + "</html>"
                    : "<html><a href=\"" + link + "\">" + text + "</a></html>"), c);
            }
            c.gridy++;
        }
        m_rows.revalidate();
        m_rows.repaint();
    }
}
