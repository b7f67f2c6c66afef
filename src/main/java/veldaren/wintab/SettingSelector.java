package veldaren.wintab;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows a setting of a tab's model, such as the exchange or the rate, in the tab's top panel.
 */
public class SettingSelector extends JPanel
{
    private final JLabel m_label = new JLabel();

    public SettingSelector(Object model, Object setting, Object events, Object eventSink)
    {
        super(new BorderLayout());
        setOpaque(false);
        m_label.setText(String.valueOf(setting));
        add(m_label, BorderLayout.CENTER);
    }

    /**
     * Releases the selector.
     */
    public void destroy()
    {
        removeAll();
    }
}
