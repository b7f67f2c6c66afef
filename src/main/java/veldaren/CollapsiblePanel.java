package veldaren;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * A panel of a header and a content under it. A click on the header shows or hides the content;
 * its expansion model keeps the state.
 */
public class CollapsiblePanel extends JPanel
{
    private final ExpansionModel m_model;
    private final JPanel m_header = new JPanel();
    private final JPanel m_content = new JPanel();
    private final Font m_font;
    private final MouseListener m_toggleListener = new MouseAdapter()
    {
        @Override
        public void mouseClicked(MouseEvent e)
        {
            setExpanded(!isExpanded());
        }
    };

    public CollapsiblePanel(ExpansionModel model, PanelStyle style, Font font)
    {
        super(new BorderLayout());
        m_model = model;
        m_font = font;
        if (style != null) {
            m_header.setBackground(style.getHeaderBackground());
            m_content.setBackground(style.getContentBackground());
        }
        add(m_header, BorderLayout.NORTH);
        add(m_content, BorderLayout.CENTER);
        m_header.addMouseListener(m_toggleListener);
        m_content.setVisible(isExpanded());
    }

    public ExpansionModel getExpansionModel()
    {
        return m_model;
    }

    public boolean isExpanded()
    {
        return m_model != null && m_model.isExpanded();
    }

    /**
     * Shows or hides the content.
     */
    public void setExpanded(boolean expanded)
    {
        if (m_model != null)
            m_model.setExpanded(expanded);
        m_content.setVisible(expanded);
        onExpanded();
    }

    /**
     * Called after the content was shown or hidden.
     */
    protected void onExpanded()
    {
        revalidate();
        repaint();
    }

    public JPanel getHeader()
    {
        return m_header;
    }

    public JPanel getContent()
    {
        return m_content;
    }

    /**
     * The listener that toggles the panel on a click, for the components that cover the header.
     */
    public MouseListener getToggleMouseListener()
    {
        return m_toggleListener;
    }

    public Font getBodyFont()
    {
        return m_font;
    }

    public Font getTitleFont()
    {
        return m_font.deriveFont(Font.BOLD);
    }

    public Font getSmallFont()
    {
        return m_font.deriveFont(m_font.getSize2D() * 0.85f);
    }
}
