package veldaren;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import feature.font.FontAdapter;
import feature.font.FontType;

import veldaren.plaf.FontAware;

import trader.common.tag.ActionTag;

/**
 * Shows a count with a label, such as the number of open orders. The count is drawn in bold
 * while the indicator is active, on a button that marks the indicator; clicking the indicator or
 * its button runs its action, or the handler that was set in its place.
 */
public class CountIndicator extends JPanel implements FontAware
{
    private final ActionTag m_tag;
    private final int m_countWidth;
    private final TextProvider m_label;
    private final JLabel m_text = new JLabel();
    private final JButton m_count = new JButton();
    private Font m_font;
    private ActionListener m_action;
    private ActionListener m_handler;
    private boolean m_active;

    /**
     * @param tag the tag that names the indicator
     * @param countWidth the number of characters that the count has room for
     * @param label gives the text of the label
     * @param fontType the font of the indicator
     */
    public CountIndicator(ActionTag tag, int countWidth, TextProvider label, FontType fontType)
    {
        super(new BorderLayout(4, 0));
        m_tag = tag;
        m_countWidth = countWidth;
        m_label = label;
        m_font = fontType.font();
        setOpaque(false);
        m_count.setUI(new ActivityIndicatorButtonUI());
        m_count.setHorizontalAlignment(SwingConstants.CENTER);
        m_count.setContentAreaFilled(false);
        m_count.setFocusable(false);
        m_count.addActionListener(e -> perform());
    }

    /**
     * Builds the indicator: the label, and the count at its right.
     */
    public void initialize()
    {
        removeAll();
        add(m_text, BorderLayout.CENTER);
        add(m_count, BorderLayout.EAST);
        m_count.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 2));
        setFonts();
        updateSize();
    }

    public JComponent getComponent()
    {
        return this;
    }

    public void setCountText(String text)
    {
        m_count.setText(text);
        revalidate();
        repaint();
    }

    /**
     * Reads the label again and gives the count room for its characters.
     */
    public void updateSize()
    {
        m_text.setText(m_label.getText());
        java.awt.FontMetrics metrics = m_count.getFontMetrics(m_count.getFont());
        java.awt.Dimension size = m_count.getPreferredSize();
        size.width = Math.max(size.width, metrics.charWidth('0') * m_countWidth + 12);
        m_count.setPreferredSize(null);
        m_count.setMinimumSize(size);
        revalidate();
    }

    public boolean isActive()
    {
        return m_active;
    }

    public void setActive(boolean active)
    {
        m_active = active;
        setFonts();
        repaint();
    }

    /** The button that shows the count. */
    public JButton getButton()
    {
        return m_count;
    }

    /**
     * Hands the clicks of the indicator to the handler instead of its action.
     */
    public void setHandler(ActionListener handler)
    {
        m_handler = handler;
    }

    /**
     * Sets the action that a click on the indicator runs.
     */
    public void setAction(ActionListener action)
    {
        m_action = action;
    }

    /**
     * Lets a click on the indicator run the given action, and shows a hand cursor over it.
     */
    public void bindAction(ActionListener action)
    {
        setAction(action);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                perform();
            }
        });
    }

    private void perform()
    {
        ActionListener listener = m_handler != null ? m_handler : m_action;
        if (isEnabled() && listener != null)
            listener.actionPerformed(new ActionEvent(CountIndicator.this, ActionEvent.ACTION_PERFORMED, m_tag.getText()));
    }

    public void setToolTip(String text)
    {
        setToolTipText(text);
        m_text.setToolTipText(text);
        m_count.setToolTipText(text);
    }

    @Override
    public void applyFont(FontAdapter adapter)
    {
        m_font = adapter.getFont();
        setFonts();
        updateSize();
    }

    private void setFonts()
    {
        if (m_font == null)
            return;
        m_text.setFont(m_font);
        m_count.setFont(m_active ? m_font.deriveFont(Font.BOLD) : m_font);
    }
}
