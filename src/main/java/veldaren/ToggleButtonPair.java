package veldaren;

import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Two buttons side by side of which one is on: the first while the toggle state is false, the
 * second while it is true. The one that is on is shown in bold.
 */
public class ToggleButtonPair extends JPanel
{
    private final JButton m_first = new JButton();
    private final JButton m_second = new JButton();
    private boolean m_state;

    public ToggleButtonPair()
    {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        for (JButton b : new JButton[] {m_first, m_second}) {
            b.setContentAreaFilled(false);
            b.setFocusPainted(false);
        }
    }

    public JButton getFirstButton()
    {
        return m_first;
    }

    public JButton getSecondButton()
    {
        return m_second;
    }

    /**
     * Puts the buttons into the panel; called once they are set up.
     */
    protected void layoutButtons()
    {
        removeAll();
        add(m_first);
        add(m_second);
        setToggleState(m_state);
        revalidate();
    }

    public void setToggleState(boolean state)
    {
        m_state = state;
        Font f = getFont();
        if (f == null)
            return;
        m_first.setFont(f.deriveFont(state ? Font.PLAIN : Font.BOLD));
        m_second.setFont(f.deriveFont(state ? Font.BOLD : Font.PLAIN));
    }
}
