package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;

/**
 * A row of buttons and other items from left to right, with gaps between groups. It can also hold
 * a pair of toggle buttons of which one is active.
 */
public class ButtonBar extends JPanel
{
    private int m_gap = 5;
    private AbstractButton m_first;
    private AbstractButton m_second;
    private InfoHolder m_infoHolder;

    public ButtonBar()
    {
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        setOpaque(false);
    }

    public void setGap(int gap)
    {
        m_gap = gap;
        if (m_first != null)
        {
            // The strut between the pair of buttons follows the gap.
            int index = getComponentZOrder(m_first) + 1;
            remove(index);
            add(Box.createHorizontalStrut(gap), index);
            revalidate();
        }
    }

    public void addItem(Component item)
    {
        add(item);
    }

    public void addButton(AbstractButton button)
    {
        add(button);
    }

    public void addGap()
    {
        add(Box.createHorizontalStrut(m_gap));
    }

    public AbstractButton getFirstButton()
    {
        createPair();
        return m_first;
    }

    public AbstractButton getSecondButton()
    {
        createPair();
        return m_second;
    }

    /**
     * Makes the first of the pair of buttons the active one, or else the second.
     */
    public void setFirstButtonActive(boolean active)
    {
        createPair();
        m_first.setSelected(active);
        m_second.setSelected(!active);
    }

    private void createPair()
    {
        if (m_first != null)
            return;
        m_first = new JToggleButton();
        m_second = new JToggleButton();
        ButtonGroup group = new ButtonGroup();
        group.add(m_first);
        group.add(m_second);
        add(m_first);
        add(Box.createHorizontalStrut(m_gap));
        add(m_second);
    }

    /** The place for an info text at the start of the bar, made on first use. */
    public InfoHolder getInfoHolder()
    {
        if (m_infoHolder == null)
        {
            m_infoHolder = new InfoHolder();
            add(m_infoHolder, 0);
        }
        return m_infoHolder;
    }

    /**
     * Holds one info pane; a new pane takes the place of the old.
     */
    public static class InfoHolder extends JPanel
    {
        InfoHolder()
        {
            super(new BorderLayout());
            setOpaque(false);
        }

        public void setInfoPane(JTextPane infoPane)
        {
            removeAll();
            add(infoPane, BorderLayout.CENTER);
            revalidate();
            repaint();
        }
    }

    public void setButtonFont(Font font)
    {
        for (Component c : getComponents())
            if (c instanceof AbstractButton)
                c.setFont(font);
    }

    /**
     * Right-aligns the items and gives all buttons the size of the largest one.
     */
    public void layoutButtons()
    {
        Dimension largest = new Dimension();
        for (Component c : getComponents())
        {
            if (c instanceof AbstractButton)
            {
                Dimension d = c.getPreferredSize();
                largest.width = Math.max(largest.width, d.width);
                largest.height = Math.max(largest.height, d.height);
            }
        }
        Component[] items = getComponents();
        removeAll();
        add(Box.createHorizontalGlue());
        for (int i = 0; i < items.length; i++)
        {
            if (items[i] instanceof AbstractButton)
            {
                items[i].setPreferredSize(largest);
                items[i].setMaximumSize(largest);
            }
            if (i > 0)
                add(Box.createHorizontalStrut(m_gap));
            add(items[i]);
        }
        revalidate();
    }
}
