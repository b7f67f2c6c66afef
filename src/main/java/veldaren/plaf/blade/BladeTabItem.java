package veldaren.plaf.blade;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A tab of a tab strip, with its label as its header.
 */
public class BladeTabItem extends JPanel
{
    private final TabLabelView m_header;

    public BladeTabItem(TabLabelView header)
    {
        super(new BorderLayout());
        setOpaque(false);
        m_header = header;
        add(header, BorderLayout.CENTER);
    }

    public TabLabelView getHeader()
    {
        return m_header;
    }
}
