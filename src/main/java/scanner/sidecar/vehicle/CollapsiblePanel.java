package scanner.sidecar.vehicle;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * A titled section whose title button shows or hides its content; its dialog fits itself to it.
 */
class CollapsiblePanel extends JPanel {
    private final JToggleButton m_title;

    private final JComponent m_content;

    CollapsiblePanel(String title, JComponent content, boolean expanded) {
        super(new BorderLayout());
        setOpaque(false);
        m_title = new JToggleButton(title, expanded);
        m_content = content;
        add(m_title, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
        updateContent(this);
        m_title.addChangeListener(new RepackOnChange(this));
    }

    /** The dialog that shows the section. */
    JDialog getWindow() {
        return (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
    }

    /** The content shows while the title button is pressed in. */
    static void updateContent(CollapsiblePanel panel) {
        panel.m_content.setVisible(panel.m_title.isSelected());
    }
}
