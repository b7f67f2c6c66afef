package feature.portfoliobuilder.ui;

import javax.swing.JPanel;

/**
 * A panel of the portfolio builder that can show its labels in a smaller font.
 */
class CompactPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    private boolean m_compact;

    /** Whether the panel shows its labels in the compact, smaller font. */
    static boolean isCompact(CompactPanel panel)
    {
        return panel.m_compact;
    }
}
