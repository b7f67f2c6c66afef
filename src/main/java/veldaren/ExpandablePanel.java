package veldaren;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A collapsible panel that also has an alert font, for headers that warn. Its body slides open
 * and shut: the height of the body follows the progress of the expansion.
 */
public class ExpandablePanel extends CollapsiblePanel
{
    private static final int DURATION_MS = 150;
    private static final int STEP_MS = 15;
    private static final String EXPANDED_ARROW = "\u25BE";
    private static final String COLLAPSED_ARROW = "\u25B8";

    private final JLabel m_expandControl = new JLabel();
    private final JPanel m_contentPanel = new JPanel(new BorderLayout());
    private Timer m_timer;
    private long m_start;
    private Dimension m_fullSize = new Dimension();

    public ExpandablePanel(ExpansionModel model, PanelStyle style, Font font)
    {
        super(model, style, font);
        m_expandControl.setText(isExpanded() ? EXPANDED_ARROW : COLLAPSED_ARROW);
        getHeader().add(m_expandControl);
        m_contentPanel.setOpaque(false);
        getBodyPanel().setLayout(new BorderLayout());
        getBodyPanel().add(m_contentPanel, BorderLayout.CENTER);
    }

    public JPanel getHeaderPanel()
    {
        return getHeader();
    }

    /** The component in the header that shows whether the panel is expanded. */
    public JComponent getExpandControl()
    {
        return m_expandControl;
    }

    /** The panel that the content goes into. */
    public JPanel getContentPanel()
    {
        return m_contentPanel;
    }

    /** The panel that slides open and shut around the content panel. */
    public JPanel getBodyPanel()
    {
        return getContent();
    }

    public Font getTextFont()
    {
        return getBodyFont();
    }

    public Font getAlertFont()
    {
        return getBodyFont().deriveFont(Font.BOLD | Font.ITALIC);
    }

    public MouseListener getMouseHandler()
    {
        return getToggleMouseListener();
    }

    /**
     * Slides the body open or shut from the start.
     */
    @Override
    protected void onExpanded()
    {
        m_expandControl.setText(isExpanded() ? EXPANDED_ARROW : COLLAPSED_ARROW);
        JPanel body = getBodyPanel();
        body.setPreferredSize(null);
        body.setVisible(true);
        m_fullSize = body.getPreferredSize();
        if (m_timer != null)
            m_timer.stop();
        m_start = System.currentTimeMillis();
        m_timer = new Timer(STEP_MS, e -> step());
        updateExpansion(0);
        m_timer.start();
    }

    private void step()
    {
        double progress = Math.min(1.0, (System.currentTimeMillis() - m_start) / (double) DURATION_MS);
        updateExpansion(progress);
        if (progress >= 1.0)
        {
            m_timer.stop();
            onConstraintsUpdateFinished();
        }
    }

    /**
     * Sets the height of the body for the given progress of the expansion, from 0 to 1.
     */
    protected void updateExpansion(double progress)
    {
        double share = isExpanded() ? progress : 1.0 - progress;
        getBodyPanel().setPreferredSize(new Dimension(m_fullSize.width, (int) Math.round(m_fullSize.height * share)));
        revalidate();
    }

    /**
     * Called when the body has reached its final size: it takes its natural size again.
     */
    protected void onConstraintsUpdateFinished()
    {
        JPanel body = getBodyPanel();
        body.setVisible(isExpanded());
        body.setPreferredSize(null);
        revalidate();
        repaint();
    }
}
