package obtator.jclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A function key of the on-screen keyboard shown as an icon of the look and feel.
 */
public abstract class KeyIconProvider {
    private final KeyboardPanel m_panel;
    private final String m_iconKey;
    private JLabel m_label;

    protected KeyIconProvider(KeyboardPanel panel, String iconKey) {
        m_panel = panel;
        m_iconKey = iconKey;
    }

    protected KeyboardPanel getPanel() {
        return m_panel;
    }

    /**
     * What a click on the key does.
     */
    protected abstract void onPressed();

    public Icon getIcon() {
        return UIManager.getIcon(m_iconKey);
    }

    /**
     * The key's label, made on first use and shared by the cards.
     */
    public JLabel getLabel() {
        if (m_label == null) {
            m_label = new IconLabel(this);
            m_label.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    onPressed();
                }
            });
        }
        return m_label;
    }
}
