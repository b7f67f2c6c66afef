package veldaren;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The place of an activity indicator: it shows its item while its condition holds.
 */
public class IndicatorComponent extends JPanel
{
    private JComponent m_item;
    private boolean m_condition;

    public IndicatorComponent()
    {
        super(new BorderLayout());
        setOpaque(false);
        setVisible(false);
    }

    public void setCondition(boolean condition)
    {
        m_condition = condition;
        setVisible(condition && m_item != null);
    }

    /**
     * Replaces the item shown.
     */
    public void setItem(JComponent item)
    {
        if (m_item != null)
            remove(m_item);
        m_item = item;
        if (item != null)
            add(item, BorderLayout.CENTER);
        setVisible(m_condition && item != null);
        revalidate();
        repaint();
    }
}
