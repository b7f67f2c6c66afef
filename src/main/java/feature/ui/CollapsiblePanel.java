package feature.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import feature.font.FontType;

import trader.common.tag.ActionTag;

/**
 * A titled part of a window that the user folds away and unfolds by clicking its header. Its
 * listeners hear each change of the state.
 */
public class CollapsiblePanel extends JPanel implements CollapsibleContainer {
    private static final long serialVersionUID = 1L;

    private final JPanel m_header = new JPanel(new BorderLayout(4, 0));
    private final JLabel m_title = new JLabel();
    private final JLabel m_toggle = new JLabel();
    private final Component m_content;
    private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();
    private FontType m_fontType = FontType.GLOBAL;
    private boolean m_expanded;
    private int m_titleStyle = Font.BOLD;

    /**
     * @param expanded true to start unfolded
     */
    public CollapsiblePanel(ActionTag title, boolean expanded, Component content) {
        super(new BorderLayout());
        m_content = content;
        m_title.setText(title == null ? "" : title.getText());
        m_header.add(m_toggle, BorderLayout.WEST);
        m_header.add(m_title, BorderLayout.CENTER);
        m_header.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                setExpanded(!isExpanded());
            }
        });
        add(m_header, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
        m_expanded = !expanded;
        setExpanded(expanded);
        applyFont();
    }

    @Override
    public CollapsiblePanel getController() {
        return this;
    }

    public Component getContent() {
        return m_content;
    }

    public JComponent getHeader() {
        return m_header;
    }

    protected JLabel getTitleLabel() {
        return m_title;
    }

    public boolean isExpanded() {
        return m_expanded;
    }

    public boolean isCollapsed() {
        return !m_expanded;
    }

    /**
     * Folds or unfolds the part; the listeners hear a change.
     */
    public void setExpanded(boolean expanded) {
        if (expanded == m_expanded) {
            return;
        }
        m_expanded = expanded;
        m_content.setVisible(expanded);
        m_toggle.setText(expanded ? "\u25BE" : "\u25B8");
        revalidate();
        repaint();
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : m_listeners) {
            listener.stateChanged(event);
        }
    }

    public void addStateListener(ChangeListener listener) {
        m_listeners.add(listener);
    }

    public void setTitle(String title) {
        m_title.setText(title);
    }

    /**
     * @param style the style of the title font, as Font.BOLD
     */
    public void setTitleStyle(int style) {
        m_titleStyle = style;
        applyFont();
    }

    public void setTitleMode(int mode) {
        setTitleStyle(mode);
    }

    /**
     * @param side SwingConstants.LEFT or RIGHT: the side of the header the fold mark shows on
     */
    public void setCollapseSide(int side) {
        m_header.remove(m_toggle);
        m_header.add(m_toggle, side == SwingConstants.RIGHT ? BorderLayout.EAST : BorderLayout.WEST);
        m_header.revalidate();
    }

    public void setBackgroundColor(Color color) {
        setBackground(color);
        m_header.setBackground(color);
    }

    protected FontType getFontType() {
        return m_fontType;
    }

    public void setFontType(FontType fontType) {
        m_fontType = fontType;
        applyFont();
    }

    private void applyFont() {
        Font font = getFontType().font();
        if (font != null) {
            m_title.setFont(font.deriveFont(m_titleStyle));
            m_toggle.setFont(font);
        }
    }

    /**
     * Lets go of the content and the listeners.
     */
    public void destroy() {
        m_listeners.clear();
        removeAll();
    }
}
