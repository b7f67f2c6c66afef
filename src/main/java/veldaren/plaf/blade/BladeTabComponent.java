package veldaren.plaf.blade;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import belvalio.TabPaneConfiguration;

/**
 * The component that holds a tab strip in a window, and that stores how far the strip is
 * scrolled.
 */
public class BladeTabComponent extends JPanel
{
    private final TabStrip m_strip;

    public BladeTabComponent(TabStrip strip)
    {
        super(new BorderLayout());
        setOpaque(false);
        m_strip = strip;
        add(strip, BorderLayout.CENTER);
    }

    /**
     * Stores the scroll state of the strip in the configuration.
     */
    public void writeTo(TabPaneConfiguration cfg)
    {
        ScrollState state = m_strip.getScrollState();
        cfg.setScrollOffset(state.getScrollOffset());
        cfg.setFirstVisibleIndex(state.getFirstVisibleIndex());
    }
}
